package com.tornetra.common.base;

import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Stand-in of the host SDK: a banner ad whose view T the host places.
 */
public abstract class BaseBanner<T> extends BaseAd {
    public BaseBanner(Context context, Network network) {
        super(context, network);
    }

    /** The adapter's view is made before its load, which fills it. */
    @Override
    public void loadAd() {
        getBanner();
        onBannerLoad();
    }

    /** Host entry: the view to place. */
    public T getBannerView() {
        return getBanner();
    }

    /** Host entry: shows the loaded banner. */
    public void show() {
        showBanner();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        onBannerDestroy();
    }

    protected abstract T getBanner();

    protected abstract void onBannerLoad();

    protected abstract void showBanner();

    protected void onBannerDestroy() {
    }
}
