/*
 * Adapts the Bigo SDK's rewarded video ads to BaseVideo. initVideo builds the load and interaction
 * listeners when they are missing. onVideoStartLoad validates the network ids and initialises Bigo
 * through ExistsCheck, and loadVideo then requests an ad; the load listener stores the result in
 * rewardVideoAd together with its bid price. onVideoShow attaches the interaction listener and
 * shows the ad in the given activity, and reward, impression, click and close events are forwarded
 * to the base class. The stored ad drives isLoaded and isExpired until destroyAd releases it.
 */
package com.tornetra.bigo.executer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.AdBidUtil;
import com.tornetra.common.base.BaseVideo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;
import sg.bigo.ads.api.RewardVideoAd;
import sg.bigo.ads.api.RewardVideoAdLoader;
import sg.bigo.ads.api.RewardVideoAdRequest;

/**
 * 以下 Bigo 各个广告类型 没有说明的，就是用Bigo sdk 的默认参数
 */
public class BigoVideo extends BaseVideo {
    /**
     * Set by every load callback, even to null, and cleared by destroyAd. Whether it is present
     * alone decides isLoaded.
     */
    private RewardVideoAd rewardVideoAd;
    private AdLoadListener<RewardVideoAd> adLoadListener;
    private RewardAdInteractionListener interactionListener;

    public BigoVideo(Context context, Network network) {
        super(context, network);
    }

    /**
     * Creates each listener only if its field is null. After destroyAd nulls them, a later call
     * builds new ones. Until then, loadVideo reports a request failure because the load listener
     * is missing.
     */
    @Override
    protected void initVideo() {
        if (adLoadListener == null) {
            adLoadListener = new AdLoadListener<RewardVideoAd>() {
                @Override
                public void onError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");
                    // A null error maps to the generic request failure. Otherwise the SDK's code
                    // and message are carried into TAdErrorCode.
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdLoaded(@NonNull RewardVideoAd rewardVideoAd) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    BigoVideo.this.rewardVideoAd = rewardVideoAd;
                    if (rewardVideoAd != null) {
                        // The eCPM is stored before adLoaded reports success.
                        updateEcpmPrice(rewardVideoAd);
                        adLoaded();
                    } else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }
                }
            };
        }

        if (interactionListener == null) {
            interactionListener = new RewardAdInteractionListener() {
                @Override
                public void onAdRewarded() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdRewarded");
                    // The reward callback is separate from close, so onReward and adClosed arrive
                    // as two calls, in whatever order the SDK sends them.
                    onReward();
                }

                @Override
                public void onAdError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads onAdError");
                    onAdShowError(adError == null ? TAdErrorCode.ERROR_SHOW_EXCEPTION : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
                    // No info object is kept for video ads, so impressions and clicks pass null.
                    adImpression(null);
                }

                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClicked");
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
            };
        }

    }

    @Override
    protected void onVideoStartLoad() {
        final Network network = mNetwork;
        if (network == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        final String appId = network.getApplicationId();
        final String codeSeatId = mNetwork.getCodeSeatId();
        // Both ids must be non-empty. Otherwise the load ends with an init error and Bigo is not
        // initialised.
        if (!(TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeSeatId))) {
            // 初始化 Bigo 需要传的是 appId ; 加载广告的时候入参是 SlotId(对应PubCenter的Placement Id)
            ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
                @Override
                public void onCompleted() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                    // loadVideo is reached only after Bigo reports a completed init.
                    loadVideo(codeSeatId);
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
     * The request carries only the slot id, and the loader sends results to the shared
     * adLoadListener.
     */
    private void loadVideo(String slotId) {
        if (adLoadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        RewardVideoAdRequest request = new RewardVideoAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        RewardVideoAdLoader loader = new RewardVideoAdLoader.Builder()
                .withAdLoadListener(adLoadListener)
                .build();
        loader.loadAd(request);
    }

    private void updateEcpmPrice(RewardVideoAd rewardVideoAd) {
        AdBid bid = rewardVideoAd.getBid();
        if (bid != null) {
            double price = AdBidUtil.getBidPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // Scales the bid by 100, so a bid of 0.8 is stored as 80.
            setEcpmPrice(price * 100);
        }
    }

    @Override
    protected void onVideoShow(Activity activity) {
        // Checks run in order: a missing ad or listener, then expiry. Either one ends the call
        // with a show error, and nothing is shown.
        if (rewardVideoAd == null || interactionListener == null) {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            return;
        }
        if (isExpired()) {
            onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
            return;
        }
        // The listener is set before show so the reward and close events of this showing are
        // forwarded.
        rewardVideoAd.setAdInteractionListener(interactionListener);
        rewardVideoAd.show(activity);
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired()) {
            return true;
        }
        if (rewardVideoAd != null) {
            return rewardVideoAd.isExpired();
        }
        return false;
    }

    /**
     * True once any ad has been delivered, even if it has since expired, so expiry has to be
     * checked separately through isExpired.
     */
    @Override
    public boolean isLoaded() {
        return rewardVideoAd != null;
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Detaches the listener before destroying the ad. Nulling the fields makes isLoaded return
        // false and makes onVideoShow report a show error.
        if (rewardVideoAd != null) {
            rewardVideoAd.setAdInteractionListener(null);
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
        adLoadListener = null;
        interactionListener = null;
    }
}
