/*
 * Converts a loaded Bigo NativeAd into the shared TAdNativeInfo model. Returns null when the ad or
 * the BigoNative instance is missing. Otherwise it copies text, price, type, TTL and source into a
 * new AdNativeInfo and wraps the SDK ad, so callers can destroy it, check expiry and icon
 * presence, and read tracking data through one interface.
 */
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

    public static TAdNativeInfo buildNativeAdInfo(NativeAd nativeAd, int adType, int ttl, BigoNative bigoNative) {
        if (null == nativeAd || null == bigoNative) {
            return null;
        }
        AdNativeInfo adNativeInfo = new AdNativeInfo();
        adNativeInfo.setTriggerId(bigoNative.getTriggerId());
        // The fresh UUID set here is reused as the creative id at the end, so the two ids always
        // match.
        adNativeInfo.setAdId(DeviceUtil.getUUID());
        adNativeInfo.setEcpmPrice(AdBidUtil.getBidPrice(nativeAd.getBid()));
        adNativeInfo.setNativeAdWrapper(new NativeAdWrapper<NativeAd>(nativeAd, bigoNative) {
            public void destroy() {
                // The BigoNative instance drops this ad before the SDK ad is destroyed. Errors
                // from the SDK destroy are logged as warnings and are not rethrown.
                bigoNative.destroySingleAd(adNativeInfo);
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
                // Always reports true, unlike the icon check, which asks the SDK.
                return true;
            }

            public boolean isExpired() {
                return getNativeAd().isExpired();
            }

            public Bundle getTrackBundle() {
                // Yields null when no ad implementation is attached to the wrapper.
                if (getAdImpl() != null)
                    return getAdImpl().mBundle;
                return null;
            }
        });
        adNativeInfo.setTitle(nativeAd.getTitle());
        adNativeInfo.setDescription(nativeAd.getDescription());
        adNativeInfo.setAdCallToAction(nativeAd.getCallToAction());
        adNativeInfo.setAdType(adType);
        adNativeInfo.setTtl(ttl);
        adNativeInfo.setAdSource(bigoNative.getAdSource());
        adNativeInfo.setAdCreateId(adNativeInfo.getAdId());
        return adNativeInfo;
    }

}
