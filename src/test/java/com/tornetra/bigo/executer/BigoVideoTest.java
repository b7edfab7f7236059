/*
 * Checks BigoVideo through load, show, click, reward, close and destroy. It also checks that a
 * show after the activity finishes becomes a show error with the SDK's code.
 */
package com.tornetra.bigo.executer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;

import com.tornetra.bigo.AdapterTestBase;
import com.tornetra.common.base.BaseVideo;

import org.junit.Test;

import java.util.Arrays;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.StandInAdServer;

public class BigoVideoTest extends AdapterTestBase {

    @Test
    public void loadShowRewardCloseAndDestroy() {
        StandInAdServer.put("video", 1.5, "Title", "Body", "Watch");
        BaseVideo ad = check.getVideo(activity, network("video"));
        Events events = new Events(ad);
        ad.loadAd();
        // 1.5 on the server reads back as eCPM 150.0.
        assertEquals(150.0, ad.getEcpmPrice(), 1e-9);

        ad.show(activity);
        ViewGroup adView = topView();
        adView.performClick();
        // Clicking the first child, the control, logs reward before close.
        adView.getChildAt(0).performClick();
        assertEquals(Arrays.asList("load", "impression", "click", "reward", "close"), events.log);

        ad.destroyAd();
        assertFalse(ad.isLoaded());
    }

    @Test
    public void sdkErrorWhileShowingIsAShowError() {
        StandInAdServer.put("video", 1.5, "Title", "Body", "Watch");
        BaseVideo ad = check.getVideo(activity, network("video"));
        Events events = new Events(ad);
        ad.loadAd();
        // Finishing the activity makes the SDK refuse the show with ERROR_CODE_NOT_SHOWABLE.
        activity.finish();
        ad.show(activity);
        assertEquals(Arrays.asList("load", "showError"), events.log);
        assertEquals(AdError.ERROR_CODE_NOT_SHOWABLE, events.error.getErrorCode());
    }
}
