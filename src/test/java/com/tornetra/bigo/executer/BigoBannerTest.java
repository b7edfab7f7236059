/*
 * Runs a BigoBanner made by ExistsCheck.getBanner through load, show, click and destroy, and
 * checks the size each index gives. It also covers expiry, a load after destroy, and a show once
 * the activity has finished, reading the callbacks from Events.
 */
package com.tornetra.bigo.executer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.tornetra.bigo.AdapterTestBase;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.TAdErrorCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.StandInAdServer;

public class BigoBannerTest extends AdapterTestBase {

    private BaseBanner<?> filledBanner(int sizeIndex) {
        StandInAdServer.put("banner", 1.25, "Title", "Body", "Open");
        return check.getBanner(activity, network("banner"), sizeIndex, 0);
    }

    @Test
    public void loadShowClickAndDestroy() {
        BaseBanner<?> banner = filledBanner(0);
        Events events = new Events(banner);
        banner.loadAd();
        // The server price 1.25 comes back as eCPM 125.0, a factor of 100.
        assertEquals(125.0, banner.getEcpmPrice(), 1e-9);

        BigoAdView view = (BigoAdView) banner.getBannerView();
        // Hidden first, so the assertion proves that show() makes it visible.
        view.setVisibility(View.GONE);
        banner.show();
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        assertEquals(Arrays.asList("load", "impression", "click"), events.log);

        banner.destroyAd();
        // After destroyAd a click logs nothing and the view's bid is null, so the log keeps its
        // three entries.
        view.performClick();
        assertNull(view.getBid());
        assertEquals(3, events.log.size());
    }

    @Test
    public void sizeIndexPicksTheSdkSizeAndAnyOtherGivesBanner() {
        // Rows are {size index, width dp, height dp}. Index 9 is not mapped and falls back to 320
        // by 50, as index 0 gives.
        int[][] expected = {{0, 320, 50}, {1, 728, 90}, {2, 300, 250}, {3, 320, 100}, {9, 320, 50}};
        for (int[] row : expected) {
            BaseBanner<?> banner = filledBanner(row[0]);
            banner.loadAd();
            BigoAdView view = (BigoAdView) banner.getBannerView();
            assertEquals("index " + row[0], row[1], view.getWidthInDP());
            assertEquals("index " + row[0], row[2], view.getHeightInDP());
        }
    }

    @Test
    public void expiredBannerIsNotShown() {
        BaseBanner<?> banner = filledBanner(0);
        Events events = new Events(banner);
        banner.loadAd();
        // 31 minutes is past BaseAd's 30-minute TTL (1,860,000 ms > 1,800,000 ms), so show()
        // reports ERROR_FILL_FAILED_WiTH_EXPIRED.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        banner.show();
        assertSame(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED, events.error);
    }

    @Test
    public void loadAfterDestroyFails() {
        BaseBanner<?> banner = filledBanner(0);
        Events events = new Events(banner);
        banner.loadAd();
        banner.destroyAd();
        banner.loadAd();
        assertSame(TAdErrorCode.ERROR_AD_REQUEST_FAILED, events.error);
    }

    @Test
    public void sdkErrorWhileShowingIsAShowError() {
        BaseBanner<?> banner = filledBanner(0);
        Events events = new Events(banner);
        banner.loadAd();
        // A finished activity makes the SDK refuse the show with ERROR_CODE_NOT_SHOWABLE, which
        // reaches the host through onShowError, not onError.
        activity.finish();
        banner.show();
        assertEquals(Arrays.asList("load", "showError"), events.log);
        assertEquals(AdError.ERROR_CODE_NOT_SHOWABLE, events.error.getErrorCode());
    }
}
