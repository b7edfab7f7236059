/*
 * Adapts the Bigo SDK's splash ads to BaseSplash. Both listeners are built once in the
 * constructor. onSplashStartLoad checks the network ids and initialises Bigo through ExistsCheck,
 * and on success loadSplash sends the request; the load listener stores the result in splashAd
 * along with its bid price. onSplashShow attaches the interaction listener and shows the ad in the
 * main activity, whose callbacks map close, skip and finish onto adClosed, onSkipClick and
 * onTimeReach. destroyAd releases the ad and nulls the listeners, and nothing rebuilds them
 * afterwards.
 */
package com.tornetra.bigo.executer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.cloud.sdk.commonutil.util.LifecycleUtil;
import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.AdBidUtil;
import com.tornetra.common.base.BaseSplash;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;
import com.transsion.core.CoreUtil;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

public class BigoSplash extends BaseSplash<View> {
    /**
     * Set by every load callback, even to null, and cleared by destroyAd.
     */
    private SplashAd splashAd;
    private AdLoadListener<SplashAd> adLoadListener;
    private SplashAdInteractionListener interactionListener;

    public BigoSplash(Context context, Network network) {
        super(context, network);
        // Listeners are made only here, so after destroyAd this instance can no longer load or
        // show.
        initListeners();
    }

    private void initListeners() {
        if (adLoadListener == null) {
            adLoadListener = new AdLoadListener<SplashAd>() {
                @Override
                public void onError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");
                    // A null error maps to the generic request failure. Otherwise the SDK's code
                    // and message are carried into TAdErrorCode.
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdLoaded(@NonNull SplashAd splashAd) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    BigoSplash.this.splashAd = splashAd;
                    if (splashAd != null) {
                        // The price is recorded before adLoaded so it is already set when load
                        // success is reported.
                        updateEcpmPrice(splashAd);
                        adLoaded();
                    } else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }
                }
            };
        }

        if (interactionListener == null) {
            interactionListener = new SplashAdInteractionListener() {
                @Override
                public void onAdError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads onAdError");
                    onAdShowError(adError == null ? TAdErrorCode.ERROR_SHOW_EXCEPTION : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
                    // This adapter keeps no info object for splash ads, so impressions and clicks
                    // pass null.
                    adImpression(null);
                }

                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClick");
                    adClicked(null);
                }

                @Override
                public void onAdOpened() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdOpened");
                }

                @Override
                public void onAdClosed() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClosed");
                    adClosed();
                }

                @Override
                public void onAdSkipped() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdSkipped");
                    // A user skip and a natural finish go to different base hooks: onSkipClick
                    // here, onTimeReach below.
                    onSkipClick();
                }

                @Override
                public void onAdFinished() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdFinished");
                    onTimeReach();
                }
            };
        }
    }

    @Override
    protected void onSplashStartLoad() {
        final Network network = mNetwork;
        if (network == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        final String appId = network.getApplicationId();
        final String codeSeatId = mNetwork.getCodeSeatId();
        // Both ids must be non-empty. Otherwise the load fails as an init error and Bigo is never
        // initialised here.
        if (!(TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeSeatId))) {
            // 初始化 Bigo 需要传的是 appId ; 加载广告的时候入参是 SlotId(对应PubCenter的Placement Id)
            ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
                @Override
                public void onCompleted() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                    // The init callback is the only path to loadSplash.
                    loadSplash(codeSeatId);
                }

                @Override
                public void onFailed() {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Init onFailed");
                    adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
                }
            });
        } else {
            adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
        }
    }

    /**
     * Fails at once if destroyAd has already nulled the listener. Otherwise the request carries
     * just the slot id, and results come back through adLoadListener.
     */
    private void loadSplash(String slotId) {
        if (adLoadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        SplashAdRequest request = new SplashAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        SplashAdLoader loader = new SplashAdLoader.Builder()
                .withAdLoadListener(adLoadListener)
                .build();
        loader.loadAd(request);
    }

    private void updateEcpmPrice(SplashAd splashAd) {
        AdBid bid = splashAd.getBid();
        if (bid != null) {
            double price = AdBidUtil.getBidPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // Bid prices are multiplied by 100, so a bid of 2.0 is stored as 200.
            setEcpmPrice(price * 100);
        }
    }

    @Override
    protected View getSplash() {
        // Returns a bare View built on the application context, or null when CoreUtil has no
        // context. The Bigo ad itself is displayed through splashAd.show in onSplashShow.
        return CoreUtil.getContext() != null ? new View(CoreUtil.getContext().getApplicationContext()) : null;
    }

    @Override
    protected void onSplashShow() {
        try {
            // A missing ad or listener is checked first, then expiry. Each is reported as a show
            // error before anything is displayed.
            if (splashAd == null || interactionListener == null) {
                onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
                return;
            }
            if (isExpired()) {
                onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
                return;
            }

            // The listener is set before show so events from this showing reach the mapped
            // callbacks. Any exception from the activity lookup or from show is logged and
            // reported as a show error.
            Activity activity = LifecycleUtil.getMainActivity();
            splashAd.setAdInteractionListener(interactionListener);
            splashAd.show(activity);
        } catch (Exception e) {
            AdLogUtil.Log().e("bigo_log", "Bigo onSplashShow error:" + e.getMessage());
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
        }
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        // With no ad stored, and the base check passed, the answer is false.
        if (splashAd != null) {
            return splashAd.isExpired();
        }
        return false;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Detaches the listener before destroying the ad. Afterwards isExpired falls back to the
        // base result, and onSplashShow reports a show error.
        if (splashAd != null) {
            splashAd.setAdInteractionListener(null);
            splashAd.destroy();
            splashAd = null;
        }
        adLoadListener = null;
        interactionListener = null;
    }
}
