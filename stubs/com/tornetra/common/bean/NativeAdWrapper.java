package com.tornetra.common.bean;

import android.os.Bundle;

import com.tornetra.common.base.BaseNative;

/**
 * Stand-in of the host SDK: ties an ad source's native ad to the BaseNative that loaded it.
 * Adapters override the ad-specific answers.
 */
public class NativeAdWrapper<T> {
    private final T nativeAd;
    private final BaseNative adImpl;

    public NativeAdWrapper(T nativeAd, BaseNative adImpl) {
        this.nativeAd = nativeAd;
        this.adImpl = adImpl;
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public BaseNative getAdImpl() {
        return adImpl;
    }

    public void destroy() {
    }

    public boolean isIconValid() {
        return false;
    }

    public boolean isImageValid() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }

    public Bundle getTrackBundle() {
        return null;
    }
}
