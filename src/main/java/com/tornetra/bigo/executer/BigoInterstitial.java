/*
 * Runs one Bigo interstitial placement for the base interstitial lifecycle. initInterstitial
 * builds the load and interaction listeners. onInterstitialStartLoad checks the network ids and,
 * once ExistsCheck.initBigo succeeds, loadInterstitial requests the slot through a new
 * InterstitialAdLoader. The loaded ad is kept in interstitialAd with its bid price recorded, and
 * onInterstitialShow attaches the interaction listener and shows the ad, passing impressions,
 * clicks, closes and show errors to the base class. initInterstitial must run before a load,
 * because a load or show fails without the listeners, and destroyAd releases the ad and both
 * listeners.
 */
package com.tornetra.bigo.executer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.AdBidUtil;
import com.tornetra.common.base.BaseInterstitial;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

/**
 * @Description bigo插屏广告加载执行器
 */
public class BigoInterstitial extends BaseInterstitial {
    /**
     * Set by onAdLoaded and cleared by destroyAd; isLoaded and isExpired read it.
     */
    private InterstitialAd interstitialAd;

    private AdLoadListener<InterstitialAd> loadListener;

    private AdInteractionListener interactionListener;


    public BigoInterstitial(Context context, Network pidBean) {
        super(context, pidBean);
    }


    private void updatePrice(InterstitialAd ad) {
        AdBid bid = ad.getBid();
        if (bid != null) {
            double price = AdBidUtil.getBidPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // The ECPM is the bid price times 100, so 0.8 becomes 80.0; without a bid the price is
            // left as it was.
            setEcpmPrice(price * 100);
        }
    }

    private void loadInterstitial(String placementId) {
        // The listener exists only after initInterstitial and before destroyAd; otherwise the load
        // fails without calling the SDK.
        if (loadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        InterstitialAdRequest request = new InterstitialAdRequest.Builder()
                .withSlotId(placementId)
                .build();
        // A new loader is built for each load and receives only the load listener; the interaction
        // listener is attached at show time.
        InterstitialAdLoader adLoader = new InterstitialAdLoader.Builder()
                .withAdLoadListener(loadListener)
                .build();
        adLoader.loadAd(request);
    }

    @Override
    protected void initInterstitial() {
        // The null checks mean a repeat call keeps the existing listeners.
        if (loadListener == null) {
            loadListener = new AdLoadListener<InterstitialAd>() {
                @Override
                public void onError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    // The ad is stored before the null check, so isLoaded reflects whatever the
                    // SDK delivered.
                    BigoInterstitial.this.interstitialAd = ad;
                    if (ad != null) {
                        updatePrice(ad);
                        adLoaded();
                    } else {
                        adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                    }
                }
            };
        }
        if (interactionListener == null) {
            interactionListener = new AdInteractionListener() {
                @Override
                public void onAdError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads onAdError");
                    // Errors during display are show errors. A null error falls back to
                    // ERROR_SHOW_EXCEPTION.
                    onAdShowError(adError == null ? TAdErrorCode.ERROR_SHOW_EXCEPTION : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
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
                    // Closing is forwarded to the base class.
                    adClosed();
                }
            };
        }

    }

    @Override
    protected void onInterstitialStartLoad() {

        if (mNetwork == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        String appId = mNetwork.getApplicationId();
        String placementId = mNetwork.getCodeSeatId();
        // An empty or null app id or slot id is reported as a source-init failure without touching
        // the SDK.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            return;
        }
        ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                loadInterstitial(placementId);
            }

            @Override
            public void onFailed() {
                AdLogUtil.Log().w("bigo_log", "Bigo Ads Init onFailed");
                adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            }
        });
    }

    @Override
    protected void onInterstitialShow(Activity activity) {
        // Without a loaded ad or the interaction listener, for example after destroyAd, the show
        // is reported as a show exception.
        if (interstitialAd == null || interactionListener == null) {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            return;
        }
        // Expiry is checked after presence, so a missing ad gets ERROR_SHOW_EXCEPTION rather than
        // the expired code.
        if (isExpired()) {
            onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
            return;
        }
        interstitialAd.setAdInteractionListener(interactionListener);
        interstitialAd.show(activity);
    }

    @Override
    public boolean isLoaded() {
        // True from the moment an ad arrives until destroyAd, even if the ad has since expired;
        // isExpired covers expiry.
        return interstitialAd != null;
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired())
            return true;
        return interstitialAd != null && interstitialAd.isExpired();
    }

    @Override
    public void destroyAd() {
        // The base cleanup runs first, and the interaction listener is detached before the ad is
        // destroyed; setting both listeners to null makes later loads and shows fail until
        // initInterstitial runs again.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.setAdInteractionListener(null);
            interstitialAd.destroy();
            interstitialAd = null;
        }
        loadListener = null;
        interactionListener = null;
    }
}
