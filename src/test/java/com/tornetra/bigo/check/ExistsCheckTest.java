/*
 * Checks ExistsCheck. init passes the debug flag on to the SDK, and each getter returns the Bigo
 * class for its kind. The static initBigo sets COPPA consent from AppStartInfo on every call,
 * initialises the SDK only with the first app id, and answers through its callback.
 */
package com.tornetra.bigo.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tornetra.bigo.AdapterTestBase;
import com.tornetra.bigo.executer.BigoBanner;
import com.tornetra.bigo.executer.BigoInterstitial;
import com.tornetra.bigo.executer.BigoNative;
import com.tornetra.bigo.executer.BigoSplash;
import com.tornetra.bigo.executer.BigoVideo;
import com.tornetra.bigo.holder.NativeAdViewHolder;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.AppStartInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;

public class ExistsCheckTest extends AdapterTestBase {

    /**
     * Appends "completed" or "failed" to the list, so a test can assert how often and in what
     * order initBigo answered.
     */
    private static ExistsCheck.BigoInitCallback record(List<String> log) {
        return new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                log.add("completed");
            }

            @Override
            public void onFailed() {
                log.add("failed");
            }
        };
    }

    @Test
    public void initKeepsDebugForTheSdkAndEachGetterHandsOutItsKind() {
        AdSourceConfig config = new AdSourceConfig();
        config.isDebug = true;
        check.init(activity, config);
        // The debug flag is read from the SDK config after initBigo has run.
        ExistsCheck.initBigo(APP_ID, record(new ArrayList<>()));
        assertTrue(BigoAdSdk.getConfig().isDebug());

        assertTrue(check.getBanner(activity, network("s"), 0, 0) instanceof BigoBanner);
        assertTrue(check.getNative(activity, network("s"), 0) instanceof BigoNative);
        assertTrue(check.getInterstitial(activity, network("s")) instanceof BigoInterstitial);
        assertTrue(check.getVideo(activity, network("s")) instanceof BigoVideo);
        assertTrue(check.getSplash(activity, network("s")) instanceof BigoSplash);
        assertTrue(check.getNativeViewHolder() instanceof NativeAdViewHolder);
        // getQueryPrice returns null from this ExistsCheck.
        assertNull(check.getQueryPrice());
    }

    @Test
    public void initBigoSetsConsentOnEveryCallAndInitialisesOnce() {
        List<String> log = new ArrayList<>();
        AppStartInfo.ageRestrictedUser = true;
        ExistsCheck.initBigo(APP_ID, record(log));
        // ageRestrictedUser true gives COPPA consent FALSE; the second call, with the flag false,
        // turns it TRUE.
        assertEquals(Boolean.FALSE, BigoAdSdk.getUserConsent(ConsentOptions.COPPA));

        AppStartInfo.ageRestrictedUser = false;
        ExistsCheck.initBigo("app-2", record(log));
        assertEquals(Boolean.TRUE, BigoAdSdk.getUserConsent(ConsentOptions.COPPA));
        // The second call's "app-2" does not replace the first app id, yet both calls answer
        // completed.
        assertEquals(APP_ID, BigoAdSdk.getConfig().getAppId());
        assertEquals(Arrays.asList("completed", "completed"), log);
    }

    @Test
    public void initBigoFailsWhenTheSdkStaysUninitialised() {
        List<String> log = new ArrayList<>();
        // An empty app id leaves the SDK uninitialised, and the callback hears only onFailed.
        ExistsCheck.initBigo("", record(log));
        assertFalse(BigoAdSdk.isInitialized());
        assertEquals(Collections.singletonList("failed"), log);
    }
}
