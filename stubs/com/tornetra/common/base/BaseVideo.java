package com.tornetra.common.base;

import android.app.Activity;
import android.content.Context;

import com.tornetra.common.bean.Network;

/**
 * Stand-in of the host SDK: a rewarded video ad.
 */
public abstract class BaseVideo extends BaseAd {
    public BaseVideo(Context context, Network network) {
        super(context, network);
    }

    @Override
    public void loadAd() {
        initVideo();
        onVideoStartLoad();
    }

    /** Host entry: shows the loaded ad on the activity. */
    public void show(Activity activity) {
        onVideoShow(activity);
    }

    protected void onReward() {
        mListener.onRewarded();
    }

    public abstract boolean isLoaded();

    protected abstract void initVideo();

    protected abstract void onVideoStartLoad();

    protected abstract void onVideoShow(Activity activity);
}
