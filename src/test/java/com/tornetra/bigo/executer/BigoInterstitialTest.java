/*
 * Checks BigoInterstitial through load, show, click, close and destroy. It also covers its
 * failures: an empty app or slot id, no fill, a show with nothing loaded, and a show after the
 * activity has finished.
 */
package com.tornetra.bigo.executer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.tornetra.bigo.AdapterTestBase;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;

import org.junit.Test;

import java.util.Arrays;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.StandInAdServer;

public class BigoInterstitialTest extends AdapterTestBase {

    @Test
    public void loadShowClickCloseAndDestroy() {
        StandInAdServer.put("interstitial", 0.8, "Title", "Body", "Open");
        BaseInterstitial ad = check.getInterstitial(activity, network("interstitial"));
        Events events = new Events(ad);
        ad.loadAd();
        // 0.8 on the server reads back as eCPM 80.0.
        assertEquals(80.0, ad.getEcpmPrice(), 1e-9);
        assertTrue(ad.isLoaded());

        ad.show(activity);
        ViewGroup adView = topView();
        // The first click is on the ad and the second on its first child, the close control,
        // giving click then close.
        adView.performClick();
        adView.getChildAt(0).performClick();
        assertEquals(Arrays.asList("load", "impression", "click", "close"), events.log);

        ad.destroyAd();
        assertFalse(ad.isLoaded());
    }

    @Test
    public void emptyApplicationOrSlotIdFailsWithoutInitialisingTheSdk() {
        StandInAdServer.put("interstitial", 0.8, "Title", "Body", "Open");
        // An empty app id, then an empty slot id; each load fails with
        // ERROR_AD_SOURCE_INIT_FAILED.
        for (Network network : new Network[]{new Network("", "interstitial", SOURCE), network("")}) {
            BaseInterstitial ad = check.getInterstitial(activity, network);
            Events events = new Events(ad);
            ad.loadAd();
            assertSame(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED, events.error);
        }
        // Neither case got as far as initialising the SDK.
        assertFalse(BigoAdSdk.isInitialized());
    }

    @Test
    public void noFillPassesTheSdkCodeToTheHost() {
        // Slot "empty" was never put, so the SDK's no-fill code reaches the host unchanged and
        // nothing counts as loaded.
        BaseInterstitial ad = check.getInterstitial(activity, network("empty"));
        Events events = new Events(ad);
        ad.loadAd();
        assertEquals(AdError.ERROR_CODE_NO_FILL, events.error.getErrorCode());
        assertFalse(ad.isLoaded());
    }

    @Test
    public void showWithNothingLoadedIsAShowError() {
        BaseInterstitial ad = check.getInterstitial(activity, network("interstitial"));
        Events events = new Events(ad);
        // Called without loadAd, so there is no ad to show and the host gets ERROR_SHOW_EXCEPTION.
        ad.show(activity);
        assertSame(TAdErrorCode.ERROR_SHOW_EXCEPTION, events.error);
    }

    @Test
    public void sdkErrorWhileShowingIsAShowError() {
        StandInAdServer.put("interstitial", 0.8, "Title", "Body", "Open");
        BaseInterstitial ad = check.getInterstitial(activity, network("interstitial"));
        Events events = new Events(ad);
        ad.loadAd();
        // Finishing the activity makes the SDK show fail; the host hears showError after load,
        // with ERROR_CODE_NOT_SHOWABLE.
        activity.finish();
        ad.show(activity);
        assertEquals(Arrays.asList("load", "showError"), events.log);
        assertEquals(AdError.ERROR_CODE_NOT_SHOWABLE, events.error.getErrorCode());
    }
}
