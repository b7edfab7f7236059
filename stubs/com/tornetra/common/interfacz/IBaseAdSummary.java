package com.tornetra.common.interfacz;

import android.content.Context;

import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;

/**
 * Stand-in of the host SDK: what the host asks of every ad source adapter that it loads.
 */
public interface IBaseAdSummary {
    void init(Context context, AdSourceConfig adSourceConfig);

    BaseBanner getBanner(Context context, Network pidBean, int bannerSize, int pos);

    BaseNative getNative(Context context, Network pidBean, int pos);

    BaseInterstitial getInterstitial(Context context, Network pidBean);

    BaseVideo getVideo(Context context, Network pidBean);

    BaseSplash getSplash(Context context, Network pidBean);

    BaseNativeViewHolder getNativeViewHolder();

    BaseQueryPrice getQueryPrice();
}
