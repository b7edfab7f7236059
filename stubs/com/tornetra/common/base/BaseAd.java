/*
 * Shared base of the ad kinds. It keeps the context weakly, along with the network, eCPM and load
 * time, and passes each event to one listener, which does nothing until setAdListener. An ad
 * counts as expired only once it is loaded and more than getTtl() seconds old, 1800 by default.
 */
package com.tornetra.common.base;

import android.content.Context;
import android.os.SystemClock;

import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Stand-in of the host SDK: the part that the five base ad classes share. Every event reaches the
 * one listener that the host sets.
 */
public abstract class BaseAd {
    /** How long a loaded ad stays fresh, in seconds. */
    private static final int TTL_SECONDS = 30 * 60;

    /** What the host hears of an ad. */
    public interface Listener {
        default void onLoad() {
        }

        default void onNativeLoad(List<TAdNativeInfo> natives) {
        }

        default void onError(TAdErrorCode error) {
        }

        default void onShow(TAdNativeInfo info) {
        }

        default void onClicked(TAdNativeInfo info) {
        }

        default void onShowError(TAdErrorCode error) {
        }

        default void onClosed() {
        }

        default void onRewarded() {
        }

        default void onSkip() {
        }

        default void onTimeReach() {
        }
    }

    protected WeakReference<Context> mContext;
    protected Network mNetwork;
    Listener mListener = new Listener() {
    };
    /** SystemClock.elapsedRealtime() of the last load, 0 while nothing is loaded. */
    long mLoadedAt;
    private double mEcpmPrice;

    public BaseAd(Context context, Network network) {
        mContext = new WeakReference<>(context);
        mNetwork = network;
    }

    /** Host entry: starts a load. */
    public abstract void loadAd();

    public void setAdListener(Listener listener) {
        mListener = listener;
    }

    public double getEcpmPrice() {
        return mEcpmPrice;
    }

    public void setEcpmPrice(double ecpmPrice) {
        mEcpmPrice = ecpmPrice;
    }

    protected int getTtl() {
        return TTL_SECONDS;
    }

    public boolean isExpired() {
        return mLoadedAt != 0 && SystemClock.elapsedRealtime() - mLoadedAt > getTtl() * 1000L;
    }

    protected void adLoaded() {
        mLoadedAt = SystemClock.elapsedRealtime();
        mListener.onLoad();
    }

    protected void adFailedToLoad(TAdErrorCode error) {
        mListener.onError(error);
    }

    protected void adImpression(TAdNativeInfo info) {
        mListener.onShow(info);
    }

    protected void adClicked(TAdNativeInfo info) {
        mListener.onClicked(info);
    }

    protected void adClosed() {
        mListener.onClosed();
    }

    protected void onAdShowError(TAdErrorCode error) {
        mListener.onShowError(error);
    }

    /** Host entry: releases the ad. */
    public void destroyAd() {
        mLoadedAt = 0;
    }
}
