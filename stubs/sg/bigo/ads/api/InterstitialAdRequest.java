package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: a request for an interstitial ad.
 */
public class InterstitialAdRequest extends AdRequest {
    InterstitialAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, InterstitialAdRequest> {
        @Override
        public InterstitialAdRequest build() {
            return new InterstitialAdRequest(slotId);
        }
    }
}
