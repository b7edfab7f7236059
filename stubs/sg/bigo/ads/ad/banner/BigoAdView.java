package sg.bigo.ads.ad.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.AdSize;
import sg.bigo.ads.api.BannerAdRequest;
import sg.bigo.ads.api.StandInAd;
import sg.bigo.ads.api.StandInAdServer;

/**
 * Stand-in of the Bigo Ads SDK: a banner view, a solid purple once loaded. Made visible after a
 * load it counts an impression, or an error in a finishing activity; a click on it is a click on
 * the ad.
 */
public class BigoAdView extends FrameLayout {
    private AdLoadListener<BigoAdView> loadListener;
    private AdInteractionListener interactionListener;
    private StandInAd<AdInteractionListener> ad;
    private AdSize adSize;

    public BigoAdView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (ad != null && interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
    }

    public void setAdLoadListener(AdLoadListener<BigoAdView> listener) {
        loadListener = listener;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        adSize = request.getAdSize();
        StandInAdServer.load(request, loadListener, fill -> {
            ad = new StandInAd<>(fill);
            // Once loaded, this stub only paints the view a fixed purple, where the Bigo Ads SDK
            // shows the loaded ad's own creative in the view.
            setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
            return this;
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && ad != null && interactionListener != null
                && !StandInAd.failsToShow(getContext(), interactionListener)) {
            interactionListener.onAdImpression();
        }
    }

    public AdBid getBid() {
        return ad == null ? null : ad.getBid();
    }

    public boolean isExpired() {
        return ad != null && ad.isExpired();
    }

    public int getWidthInDP() {
        return adSize == null ? 0 : adSize.getWidth();
    }

    public int getHeightInDP() {
        return adSize == null ? 0 : adSize.getHeight();
    }

    public void destroy() {
        ad = null;
        loadListener = null;
        interactionListener = null;
    }
}
