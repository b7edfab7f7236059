package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Stand-in of the host SDK: a full-screen interstitial ad.
 */
public abstract class BaseInterstitial extends BaseAd {
    public BaseInterstitial(Context context, Network network) {
        super(context, network);
    }

    @Override
    public void loadAd() {
        initInterstitial();
        onInterstitialStartLoad();
    }

    /** Host entry: shows the loaded ad on the activity. */
    public void show(Activity activity) {
        onInterstitialShow(activity);
    }

    public abstract boolean isLoaded();

    protected abstract void initInterstitial();

    protected abstract void onInterstitialStartLoad();

    protected abstract void onInterstitialShow(Activity activity);
}
