package com.tornetra.bigo.util;

import android.os.Bundle;
import android.util.Log;

import com.cloud.sdk.commonutil.util.DeviceUtil;
import com.tornetra.bigo.executer.BigoNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.NativeAdWrapper;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.api.NativeAd;

public class NativeAdInfoFactory {

    /**
     * Returns null when the ad or the owning BigoNative is null.
     */
    public static TAdNativeInfo buildNativeAdInfo(sg.bigo.ads.api.NativeAd tNativeAd, int adType, int ttl, BigoNative bigoNativeRef) {
        if (null == tNativeAd || null == bigoNativeRef) {
            return null;
        }
        AdNativeInfo adNativeInfo = new AdNativeInfo();
        AdNativeInfo infoRef = adNativeInfo;
        infoRef.setTriggerId(bigoNativeRef.getTriggerId());
        // A fresh UUID is used on every call, and it also becomes the create id.
        infoRef.setAdId(DeviceUtil.getUUID());
        infoRef.setEcpmPrice(AdBidUtil.getBidPrice(tNativeAd.getBid()));
        infoRef.setNativeAdWrapper(new NativeAdWrapper<NativeAd>(tNativeAd, bigoNativeRef) {
            public void destroy() {
                // The info is removed from the owner before the SDK ad is destroyed. Anything the
                // SDK destroy throws is only logged, never rethrown.
                bigoNativeRef.destroySingleAd(infoRef);
                try {
                    getNativeAd().destroy();
                } catch (Throwable e) {
                    AdLogUtil.Log().w("bigo PlatformUtil", Log.getStackTraceString(e));
                }
            }

            public boolean isIconValid() {
                return getNativeAd().hasIcon();
            }

            public boolean isImageValid() {
                // Always reports a valid image, whatever the ad contains.
                return true;
            }

            public boolean isExpired() {
                return getNativeAd().isExpired();
            }

            public Bundle getTrackBundle() {
                // Null when there is no ad implementation.
                if (getAdImpl() != null)
                    return getAdImpl().mBundle;
                return null;
            }
        });
        infoRef.setTitle(tNativeAd.getTitle());
        infoRef.setDescription(tNativeAd.getDescription());
        infoRef.setAdCallToAction(tNativeAd.getCallToAction());
        infoRef.setAdType(adType);
        infoRef.setTtl(ttl);
        infoRef.setAdSource(bigoNativeRef.getAdSource());
        infoRef.setAdCreateId(infoRef.getAdId());
        return infoRef;
    }

}
