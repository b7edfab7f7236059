package com.tornetra.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.sdk.commonutil.util.DeviceUtil;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.NativeAdWrapper;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the host SDK: a native ad, loaded as infos that the host lays out with a
 * BaseNativeViewHolder and hands back to registerViewForInteraction.
 */
public abstract class BaseNative extends BaseAd {
    /** filter answers: the info is missing, or its ad has expired. */
    public static final int FILTER_MISSING = 1;
    public static final int FILTER_EXPIRED = 2;

    /** The host's ad type of this native. */
    protected final int mAdt;
    protected final List<TAdNativeInfo> mNatives = new ArrayList<>();
    /** This load's tracking values. */
    public Bundle mBundle;
    private String mTriggerId;

    public BaseNative(Context context, Network network, int adt) {
        super(context, network);
        mAdt = adt;
    }

    @Override
    public void loadAd() {
        mTriggerId = DeviceUtil.getUUID();
        mBundle = new Bundle();
        mBundle.putString("trigger_id", mTriggerId);
        initNative();
        onNativeAdStartLoad();
    }

    public String getTriggerId() {
        return mTriggerId;
    }

    public int getAdSource() {
        return mNetwork.getSource();
    }

    /** 0 keeps the info; another number tells why it is refused. */
    protected int filter(TAdNativeInfo info) {
        if (info == null) {
            return FILTER_MISSING;
        }
        NativeAdWrapper<?> wrapper = info.getNativeAdWrapper();
        return wrapper != null && wrapper.isExpired() ? FILTER_EXPIRED : 0;
    }

    protected void adLoaded(List<TAdNativeInfo> natives) {
        mLoadedAt = SystemClock.elapsedRealtime();
        mListener.onNativeLoad(natives);
    }

    protected void logTrigerShow(AdNativeInfo info) {
        AdLogUtil.Log().d("ad_native", "trigger show " + mTriggerId + ", ad " + (info == null ? null : info.getAdId()));
    }

    /** Takes one info out of this load's list, once it is released. */
    public void destroySingleAd(AdNativeInfo info) {
        mNatives.remove(info);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        mNatives.clear();
    }

    protected abstract void initNative();

    protected abstract void onNativeAdStartLoad();

    public abstract void registerViewForInteraction(ViewGroup adContainerView, List<View> clickViews, AdNativeInfo nativeInfo);

    public abstract void unregisterView(AdNativeInfo nativeInfo);
}
