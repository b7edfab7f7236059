/*
 * Checks BigoSplash. After a load its view exists and the eCPM is the price times 100. A shown
 * splash ends either by running out its display time or by a skip, and a paused or finished
 * activity turns show into a show error.
 */
package com.tornetra.bigo.executer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tornetra.bigo.AdapterTestBase;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.bean.TAdErrorCode;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.StandInAdServer;

public class BigoSplashTest extends AdapterTestBase {

    private BaseSplash<?> filledSplash() {
        StandInAdServer.put("splash", 0.5, "Title", "Body", "Open");
        return check.getSplash(activity, network("splash"));
    }

    @Test
    public void loadShowThenDisplayEndsAndAfterReloadSkip() {
        BaseSplash<?> splash = filledSplash();
        Events events = new Events(splash);
        splash.loadAd();
        // 0.5 on the server reads back as eCPM 50.0.
        assertEquals(50.0, splash.getEcpmPrice(), 1e-9);
        assertNotNull(splash.getSplashView());

        splash.show();
        // Idling the main looper for DISPLAY_MILLIS runs out the display time, logging timeReach
        // then close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAd.DISPLAY_MILLIS));
        splash.loadAd();
        splash.show();
        // After a reload, a click on the top view's first child is a skip, logging skip then
        // close.
        topView().getChildAt(0).performClick();
        assertEquals(Arrays.asList("load", "impression", "timeReach", "close",
                "load", "impression", "skip", "close"), events.log);
        splash.destroyAd();
    }

    @Test
    public void showWithNoResumedActivityIsAShowError() {
        BaseSplash<?> splash = filledSplash();
        Events events = new Events(splash);
        splash.loadAd();
        // Pausing leaves no resumed activity, and show() fails with the adapter's
        // ERROR_SHOW_EXCEPTION, not an SDK code.
        controller.pause();
        splash.show();
        assertSame(TAdErrorCode.ERROR_SHOW_EXCEPTION, events.error);
    }

    @Test
    public void sdkErrorWhileShowingIsAShowError() {
        BaseSplash<?> splash = filledSplash();
        Events events = new Events(splash);
        splash.loadAd();
        activity.finish();
        splash.show();
        assertEquals(Arrays.asList("load", "showError"), events.log);
        assertEquals(AdError.ERROR_CODE_NOT_SHOWABLE, events.error.getErrorCode());
    }
}
