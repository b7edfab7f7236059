/*
 * Sets up the Bigo ads SDK for this ad source and creates a Bigo executor for each ad format. The
 * static initBigo is shared by the executors: it records COPPA consent, then either reports at
 * once that the SDK is ready or starts SDK initialization and reports the outcome through a
 * BigoInitCallback. init copies the debug flag from the source config into a static field that
 * buildConfig reads, so the flag only affects an SDK initialization that starts after init. Each
 * get method builds a new executor per call.
 */
package com.tornetra.bigo.check;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tornetra.bigo.executer.BigoBanner;
import com.tornetra.bigo.executer.BigoInterstitial;
import com.tornetra.bigo.executer.BigoNative;
import com.tornetra.bigo.executer.BigoSplash;
import com.tornetra.bigo.executer.BigoVideo;
import com.tornetra.bigo.holder.NativeAdViewHolder;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.AppStartInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;
import com.transsion.core.CoreUtil;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.ConsentOptions;
import sg.bigo.ads.api.AdConfig;

/**
 * @Description class判存
 */
public class ExistsCheck implements IBaseAdSummary {

    /**
     * Shared by all instances and read only when an SDK initialization is started; it stays false
     * until init stores a value.
     */
    private static boolean debug;


    /**
     * initBigo reports its outcome through one of these methods, either before it returns or later
     * from the SDK's initialization callback.
     */
    public interface BigoInitCallback {
        void onCompleted();

        void onFailed();
    }

    public static void initBigo(String appId, BigoInitCallback callback) {
        AdLogUtil.Log().d("bigo_log", "initBigo status = "
                + BigoAdSdk.isInitialized() + ", ageRestrictedUser = "
                + (!AppStartInfo.ageRestrictedUser));

        // Before initializing, you need to declare whether the user's data is
        // governed by the child directed act(COPPA)
        BigoAdSdk.setUserConsent(CoreUtil.getContext(), ConsentOptions.COPPA,
                !AppStartInfo.ageRestrictedUser);

        // Consent is set on every call, but initialization runs only once: later calls see
        // isInitialized() as true and complete synchronously, so callback may run before initBigo
        // returns.
        if (BigoAdSdk.isInitialized()) {
            callback.onCompleted();
            return;
        }
        try {
            AdConfig config = buildConfig(appId);
            // The completion lambda checks isInitialized() again rather than treating completion
            // as success, so a still-uninitialized SDK becomes onFailed.
            BigoAdSdk.initialize(CoreUtil.getContext(), config,
                    () -> {
                        if (BigoAdSdk.isInitialized()) {
                            callback.onCompleted();
                        } else {
                            callback.onFailed();
                        }
                    });
        } catch (Exception e) {
            // An exception from building the config or from starting initialization is turned into
            // a synchronous onFailed.
            AdLogUtil.Log().e("sdk_init", "ExistsCheck --> Bigo--> initialize exception");
            callback.onFailed();
        }
    }

    /**
     * Callers pass the network's application id, not a placement.
     */
    private static AdConfig buildConfig(String appId) {
        return new AdConfig.Builder()
                // 请求的具体AppId
                .setAppId(appId)
                .setDebug(debug)
                .build();
    }

    @Override
    public void init(@NonNull Context context, AdSourceConfig adSourceConfig) {
        // A null argument leaves debug at its previous value.
        if (context == null || adSourceConfig == null) {
            AdLogUtil.Log().d("bigo_log", "Bigo initialize exception");
            return;
        }
        debug = adSourceConfig.isDebug;
    }

    @Override
    public BaseBanner getBanner(Context context, Network pidBean, int bannerSize, int pos) {
        return new BigoBanner(context, pidBean, bannerSize);
    }

    @Override
    public BaseNative getNative(Context context, Network pidBean, int pos) {
        return new BigoNative(context, pidBean, pos);
    }

    @Override
    public BaseInterstitial getInterstitial(Context context, Network pidBean) {
        return new BigoInterstitial(context, pidBean);
    }


    @Override
    public BaseVideo getVideo(Context context, Network pidBean) {
        return new BigoVideo(context, pidBean);
    }

    @Override
    public BaseSplash getSplash(Context context, Network pidBean) {
        return new BigoSplash(context, pidBean);
    }

    @Override
    public BaseNativeViewHolder getNativeViewHolder() {
        return new NativeAdViewHolder();
    }

    /**
     * No price-query object is provided for this source, so callers receive null.
     */
    @Override
    public BaseQueryPrice getQueryPrice() {
        return null;
    }
}
