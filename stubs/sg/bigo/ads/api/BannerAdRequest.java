package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: a request for a banner of one size.
 */
public class BannerAdRequest extends AdRequest {
    private final AdSize adSize;

    BannerAdRequest(String slotId, AdSize adSize) {
        super(slotId);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public static class Builder extends AdRequest.Builder<Builder, BannerAdRequest> {
        private AdSize adSize = AdSize.BANNER;

        /** The first size is the one asked for. */
        public Builder withAdSizes(AdSize[] adSizes) {
            adSize = adSizes[0];
            return this;
        }

        @Override
        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, adSize);
        }
    }
}
