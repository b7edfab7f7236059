/*
 * Runs one Bigo banner placement for the base banner lifecycle. The constructor prepares a load
 * listener and an interaction listener. getBanner lazily creates the BigoAdView. onBannerLoad
 * checks the network ids and waits for ExistsCheck.initBigo, after which loadBanner attaches both
 * listeners and requests the configured size. Load results return through adLoaded or
 * adFailedToLoad, with the bid price stored first, and display events go to adImpression,
 * adClicked and onAdShowError. getBanner must have created the view before the load step runs, and
 * once onBannerDestroy releases the view and both listeners, a new load fails.
 */
package com.tornetra.bigo.executer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.AdBidUtil;
import com.tornetra.common.base.BaseBanner;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.utils.AdLogUtil;

import sg.bigo.ads.ad.banner.BigoAdView;
import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAdRequest;

/**
 * @Description bigo执行器
 */
public class BigoBanner extends BaseBanner<BigoAdView> {
    /**
     * Size code from the caller, mapped to a Bigo size by toAdSize.
     */
    private int adSize;

    private BigoAdView adView;

    private AdLoadListener<BigoAdView> loadListener;

    private AdInteractionListener interactionListener;

    public BigoBanner(Context context, Network pidBean, int adSize) {
        super(context, pidBean);
        this.adSize = adSize;
        initListeners();
    }

    /**
     * The null checks mean a repeat call keeps the existing listeners.
     */
    private void initListeners() {
        if (loadListener == null) {
            loadListener = new AdLoadListener<BigoAdView>() {
                @Override
                public void onError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError = " + adError.getCode());
                    adFailedToLoad(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdLoaded(@NonNull BigoAdView bigoAdView) {
                    if (bigoAdView != null) {
                        AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded: width = "
                                + bigoAdView.getWidthInDP() + "\t height = " + bigoAdView.getHeightInDP());
                        // The ECPM is recorded before adLoaded is reported.
                        BigoBanner.this.updatePrice(bigoAdView);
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
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads onAdError " + adError.getCode());
                    // Errors after loading are reported as show errors.
                    onAdShowError(new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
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
                }
            };
        }
    }

    private void loadBanner(String placementId) {
        // The view comes only from getBanner and onBannerDestroy clears the listeners, so a load
        // without a view or after destroy fails here instead of sending a request.
        if (adView != null && loadListener != null && interactionListener != null) {
            BannerAdRequest request = new BannerAdRequest.Builder()
                    .withSlotId(placementId)
                    .withAdSizes(new AdSize[]{toAdSize(adSize)})
                    .build();
            AdLogUtil.Log().i("bigo_log", "Bigo Ads bannerLoad bannerSize = " + toAdSize(adSize));

            adView.setAdLoadListener(loadListener);
            adView.setAdInteractionListener(interactionListener);
            adView.loadAd(request);
        } else {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
        }
    }

    /**
     * Maps 0 to BANNER, 1 to MOBILE_LARGE_LEADERBOARD, 2 to MEDIUM_RECTANGLE and 3 to
     * LARGE_BANNER; any other code, for example 7 or -1, falls back to BANNER.
     */
    private AdSize toAdSize(int bannerSize) {
        switch (bannerSize) {
            case 0:
                return AdSize.BANNER;
            case 1:
                return AdSize.MOBILE_LARGE_LEADERBOARD;
            case 2:
                return AdSize.MEDIUM_RECTANGLE;
            case 3:
                return AdSize.LARGE_BANNER;
        }
        return AdSize.BANNER;
    }

    private void updatePrice(BigoAdView bannerAd) {
        AdBid bid = bannerAd.getBid();
        if (bid != null) {
            double price = AdBidUtil.getBidPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            // Stored as the bid price times 100, so a bid of 1.25 is stored as 125.0; without a
            // bid the price is left unchanged.
            setEcpmPrice(price * 100);
        }

    }

    @Override
    protected BigoAdView getBanner() {
        // Without a context the view cannot be created, so the current view is returned, possibly
        // null.
        if (mContext == null || mNetwork == null) {
            return adView;
        }
        Context context = mContext.get();
        if (context == null) {
            return adView;
        }
        // Created once and reused by later calls until onBannerDestroy clears it.
        if (adView == null) {
            adView = new BigoAdView(context);
        }
        return adView;
    }

    @Override
    protected void onBannerLoad() {
        if (mNetwork == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        String appId = mNetwork.getApplicationId();
        String placementId = mNetwork.getCodeSeatId();

        // Both the SDK app id and the slot id are required; an empty or null one is reported as a
        // source-init failure without touching the SDK.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            return;
        }
        // The callback captures placementId and uses it only after the SDK reports that it is
        // ready.
        ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
            @Override
            public void onCompleted() {
                AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                loadBanner(placementId);
            }

            @Override
            public void onFailed() {
                AdLogUtil.Log().w("bigo_log", "Bigo Ads Init onFailed");
                adFailedToLoad(TAdErrorCode.ERROR_AD_SOURCE_INIT_FAILED);
            }
        });
    }

    @Override
    public boolean isExpired() {
        if (super.isExpired())
            return true;
        // A missing view counts as not expired here; showBanner checks for null separately.
        return adView != null && adView.isExpired();
    }

    @Override
    protected void showBanner() {
        AdLogUtil.Log().i("bigo_log", "showBanner");

        if (adView == null || isExpired()) {
            onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
        } else {
            // Showing only makes the loaded view visible; this method does not attach it to any
            // layout.
            adView.setVisibility(View.VISIBLE);
        }

    }

    protected void onBannerDestroy() {
        AdLogUtil.Log().i("bigo_log", "onBannerDestroy");

        // Both listeners are detached from the view before it is destroyed, and the fields are set
        // to null so loadBanner refuses later loads.
        if (adView != null) {
            adView.setAdLoadListener(null);
            adView.setAdInteractionListener(null);
            adView.destroy();
            adView = null;
        }
        loadListener = null;
        interactionListener = null;
    }
}
