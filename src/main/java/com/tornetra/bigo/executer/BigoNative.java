/*
 * Adapts the Bigo SDK's native ads to the BaseNative contract. A load starts in
 * onNativeAdStartLoad, which checks the network's app and slot ids, initialises Bigo through
 * ExistsCheck and then calls loadNative. The load listener built in initNative turns the delivered
 * NativeAd into a TAdNativeInfo, filters it, records the bid price and reports adLoaded or
 * adFailedToLoad. At show time, registerViewForInteraction attaches the interaction listener and
 * binds the views, and the listener's callbacks report impressions and clicks against the info
 * stored there. The nativeAd, both listeners and nativeInfo are shared fields that destroyAd
 * clears.
 */
package com.tornetra.bigo.executer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tornetra.bigo.R;
import com.tornetra.bigo.check.ExistsCheck;
import com.tornetra.bigo.util.AdBidUtil;
import com.tornetra.bigo.util.NativeAdInfoFactory;
import com.tornetra.common.base.BaseNative;
import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;

import java.util.List;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.api.NativeAdLoader;
import sg.bigo.ads.api.NativeAdRequest;

/**
 * 以下 Bigo 各个广告类型 没有说明的，就是用Bigo sdk 的默认参数
 */
public class BigoNative extends BaseNative {
    /**
     * The last ad delivered by the SDK. It is read by isExpired and registerViewForInteraction,
     * and destroyAd releases it and sets it to null.
     */
    private NativeAd nativeAd;
    /**
     * Info passed to the latest registerViewForInteraction call and reported with each impression
     * and click. It stays null until a view is registered.
     */
    private AdNativeInfo nativeInfo;
    private AdLoadListener<NativeAd> adLoadListener;
    private AdInteractionListener interactionListener;

    public BigoNative(Context context, Network network, int viewLayout) {
        super(context, network, viewLayout);
    }

    /**
     * Builds each listener only when its field is null, so repeated calls keep the existing
     * instances. After destroyAd has nulled them, a later call builds fresh ones. Until then,
     * loadNative reports a request failure because adLoadListener is missing.
     */
    @Override
    protected void initNative() {
        if (adLoadListener == null) {
            adLoadListener = new AdLoadListener<NativeAd>() {
                @Override
                public void onError(@NonNull AdError adError) {
                    AdLogUtil.Log().w("bigo_log", "Bigo Ads Load onError");
                    // A null error maps to the generic request failure. Otherwise the SDK's code
                    // and message are carried into TAdErrorCode.
                    adFailedToLoad(adError == null ? TAdErrorCode.ERROR_AD_REQUEST_FAILED : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdLoaded(@NonNull NativeAd nativeAd) {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdLoaded");
                    // Stored before the null check, so a null delivery also clears any earlier ad.
                    BigoNative.this.nativeAd = nativeAd;
                    if (nativeAd != null) {
                        TAdNativeInfo nativeAdInfo = NativeAdInfoFactory.buildNativeAdInfo(nativeAd, mAdt, getTtl(), BigoNative.this);
                        // Only a zero result from filter keeps the info. Any other result releases
                        // it at once instead of adding it to the list.
                        if (filter(nativeAdInfo) == 0) {
                            mNatives.add(nativeAdInfo);
                        } else {
                            AdUtil.release(nativeAdInfo);
                        }
                        // Checks the whole list, so a rejected ad is reported as a failed load
                        // unless mNatives already held entries.
                        if (mNatives.isEmpty()) {
                            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
                        } else {
                            // The price is set first so it is already in place when adLoaded runs.
                            updateEcpmPrice(nativeAd);
                            adLoaded(mNatives);
                        }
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
                    onAdShowError(adError == null ? TAdErrorCode.ERROR_SHOW_EXCEPTION : new TAdErrorCode(adError.getCode(), adError.getMessage()));
                }

                @Override
                public void onAdImpression() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdImpression");
                    // Reports against the info from registerViewForInteraction, which is still
                    // null if no view has been registered yet.
                    adImpression(nativeInfo);
                }

                @Override
                public void onAdClicked() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads onAdClicked");
                    adClicked(nativeInfo);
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

    @Override
    protected void onNativeAdStartLoad() {
        // A missing network fails the request before any SDK work. Both ids below must be
        // non-empty, or the load fails as an init error without Bigo being initialised.
        final Network network = mNetwork;
        if (network == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        final String appId = network.getApplicationId();
        final String codeSeatId = mNetwork.getCodeSeatId();
        if (!(TextUtils.isEmpty(appId) || TextUtils.isEmpty(codeSeatId))) {
            // 初始化 Bigo 需要传的是 appId ; 加载广告的时候入参是 SlotId(对应PubCenter的Placement Id)
            ExistsCheck.initBigo(appId, new ExistsCheck.BigoInitCallback() {
                @Override
                public void onCompleted() {
                    AdLogUtil.Log().i("bigo_log", "Bigo Ads Init onCompleted");
                    // The init callback is the only path to loadNative, so loading always waits
                    // for a completed init.
                    loadNative(codeSeatId);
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
     * Fails at once without a load listener. Otherwise it builds a request carrying only the slot
     * id and a loader bound to the shared adLoadListener, so results come back only through that
     * listener.
     */
    private void loadNative(String slotId) {
        if (adLoadListener == null) {
            adFailedToLoad(TAdErrorCode.ERROR_AD_REQUEST_FAILED);
            return;
        }
        NativeAdRequest request = new NativeAdRequest.Builder()
                .withSlotId(slotId)
                .build();
        NativeAdLoader loader = new NativeAdLoader.Builder()
                .withAdLoadListener(adLoadListener)
                .build();
        loader.loadAd(request);
    }

    @Override
    public boolean isExpired() {
        // The base class's expiry check comes first. Otherwise the SDK ad decides, and with no ad
        // loaded the answer is false.
        if (super.isExpired()) {
            return true;
        }
        if (nativeAd != null) {
            return nativeAd.isExpired();
        }
        return false;
    }

    /**
     * Scales the bid by 100 before storing it, so a bid price of 1.5 is set as 150. Without a bid,
     * the eCPM is left untouched.
     */
    private void updateEcpmPrice(NativeAd nativeAd) {
        AdBid bid = nativeAd.getBid();
        if (bid != null) {
            double price = AdBidUtil.getBidPrice(bid);
            AdLogUtil.Log().i("bigo_log", "onAdLoad，bigo price:" + price);
            setEcpmPrice(price * 100);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup adContainerView, List<View> clickViews, AdNativeInfo nativeInfo) {
        // Stored before the checks so impression and click callbacks can report it, and
        // logTrigerShow runs even when the show then fails.
        this.nativeInfo = nativeInfo;
        logTrigerShow(nativeInfo);
        if (nativeAd == null || interactionListener == null) {
            onAdShowError(TAdErrorCode.ERROR_SHOW_EXCEPTION);
            return;
        }
        // An expired ad is rejected with its own error code rather than shown.
        if (isExpired()) {
            onAdShowError(TAdErrorCode.ERROR_FILL_FAILED_WiTH_EXPIRED);
            return;
        }
        nativeAd.setAdInteractionListener(interactionListener);
        // With a null container, the listener is attached but no views are bound. The media, icon
        // and options views are looked up by fixed ids in the container's layout.
        if (adContainerView != null) {
            MediaView mediaView = adContainerView.findViewById(R.id.native_media_view_iv_id);
            ImageView iconView = adContainerView.findViewById(R.id.native_icon_iv_id);
            AdOptionsView optionsView = adContainerView.findViewById(R.id.native_option_iv_id);
            nativeAd.registerViewForInteraction(adContainerView, mediaView, iconView, optionsView, clickViews);
        }
    }

    @Override
    public void unregisterView(AdNativeInfo object) {

    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        // Detaches the listener before destroying the ad. Nulling the fields makes isExpired fall
        // back to the base result and makes registerViewForInteraction fail with a show error.
        if (nativeAd != null) {
            nativeAd.setAdInteractionListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
        adLoadListener = null;
        interactionListener = null;
        nativeInfo = null;
    }
}
