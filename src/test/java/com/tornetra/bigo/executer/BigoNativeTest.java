/*
 * Checks BigoNative. One load yields one TAdNativeInfo built from the server's title, body, call
 * to action and price. Registering a laid-out view reports the impression, and a click reports the
 * click, while release and destroy stop further events. An info the filter refuses is released and
 * fails the load, and a finished activity turns registration into a show error.
 */
package com.tornetra.bigo.executer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.tornetra.bigo.AdapterTestBase;
import com.tornetra.bigo.R;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.StandInAdServer;

public class BigoNativeTest extends AdapterTestBase {

    @Test
    public void loadRegisterClickReleaseAndDestroy() {
        StandInAdServer.put("native", 2.0, "Title", "Body", "Install");
        // The 3 comes back unchanged as the info's ad type.
        BaseNative ad = check.getNative(activity, network("native"), 3);
        Events events = new Events(ad);
        ad.loadAd();

        assertEquals(1, events.natives.size());
        TAdNativeInfo info = events.natives.get(0);
        assertEquals("Title", info.getTitle());
        assertEquals("Body", info.getDescription());
        assertEquals("Install", info.getAdCallToAction());
        assertEquals(2.0, info.getEcpmPrice(), 1e-9);
        // The info keeps the raw 2.0 while the ad reports 200.0, the same factor of 100 the other
        // kinds use.
        assertEquals(200.0, ad.getEcpmPrice(), 1e-9);
        assertNotNull(info.getAdId());
        // The ad id also serves as the create id, and the info shares the ad's trigger id.
        assertEquals(info.getAdId(), info.getAdCreateId());
        assertEquals(ad.getTriggerId(), info.getTriggerId());
        assertEquals(3, info.getAdType());
        // TTL in seconds: 30 × 60 = 1800.
        assertEquals(30 * 60, info.getTtl());
        assertEquals(SOURCE, info.getAdSource());

        BaseNativeViewHolder holder = check.getNativeViewHolder();
        Button callToAction = new Button(activity);
        holder.setCallToActionView(callToAction);
        ViewGroup view = holder.layoutNativeAd(activity, info);
        ad.registerViewForInteraction(view, Collections.singletonList(callToAction), (AdNativeInfo) info);
        callToAction.performClick();
        assertEquals(Arrays.asList("load", "impression", "click"), events.log);
        assertSame(info, events.info);
        // After registration, the icon ImageView that layoutNativeAd placed has a drawable.
        assertNotNull(((ImageView) view.findViewById(R.id.native_icon_iv_id)).getDrawable());

        // release removes the info from the very list onNativeLoad received, so events.natives
        // ends empty.
        AdUtil.release(info);
        assertTrue(events.natives.isEmpty());
        ad.destroyAd();
        callToAction.performClick();
        // After destroyAd the click is not reported, so the log stays at three entries.
        assertEquals(3, events.log.size());
    }

    @Test
    public void infoThatTheFilterRefusesIsReleasedAndTheLoadFails() {
        StandInAdServer.put("native", 2.0, "Title", "Body", "Install");
        List<AdNativeInfo> released = new ArrayList<>();
        // filter always answers FILTER_EXPIRED, and destroySingleAd records each info before
        // releasing it through super.
        BigoNative ad = new BigoNative(activity, network("native"), 3) {
            @Override
            protected int filter(TAdNativeInfo info) {
                return FILTER_EXPIRED;
            }

            @Override
            public void destroySingleAd(AdNativeInfo info) {
                released.add(info);
                super.destroySingleAd(info);
            }
        };
        Events events = new Events(ad);
        ad.loadAd();
        // The refused info was released once, and the host heard only an error with
        // ERROR_AD_REQUEST_FAILED, never a load.
        assertEquals(1, released.size());
        assertEquals(Collections.singletonList("error"), events.log);
        assertSame(TAdErrorCode.ERROR_AD_REQUEST_FAILED, events.error);
    }

    @Test
    public void sdkErrorWhileShowingIsAShowError() {
        StandInAdServer.put("native", 2.0, "Title", "Body", "Install");
        BaseNative ad = check.getNative(activity, network("native"), 3);
        Events events = new Events(ad);
        ad.loadAd();
        TAdNativeInfo info = events.natives.get(0);
        ViewGroup view = check.getNativeViewHolder().layoutNativeAd(activity, info);
        activity.finish();
        // With the activity finished, registration is where the show fails, so showError follows
        // load.
        ad.registerViewForInteraction(view, Collections.emptyList(), (AdNativeInfo) info);
        assertEquals(Arrays.asList("load", "showError"), events.log);
        assertEquals(AdError.ERROR_CODE_NOT_SHOWABLE, events.error.getErrorCode());
    }
}
