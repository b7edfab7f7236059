package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Stand-in of the host SDK: a splash ad, with the view T that the host places at start.
 */
public abstract class BaseSplash<T> extends BaseAd {
    public BaseSplash(Context context, Network network) {
        super(context, network);
    }

    @Override
    public void loadAd() {
        onSplashStartLoad();
    }

    /** Host entry: the view to place. */
    public T getSplashView() {
        return getSplash();
    }

    /** Host entry: shows the loaded splash. */
    public void show() {
        onSplashShow();
    }

    protected void onSkipClick() {
        mListener.onSkip();
    }

    protected void onTimeReach() {
        mListener.onTimeReach();
    }

    protected abstract void onSplashStartLoad();

    protected abstract T getSplash();

    protected abstract void onSplashShow();
}
