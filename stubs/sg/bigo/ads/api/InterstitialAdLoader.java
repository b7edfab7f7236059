package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: loads an interstitial ad.
 */
public class InterstitialAdLoader extends AdLoader<InterstitialAd, InterstitialAdRequest> {
    InterstitialAdLoader(AdLoadListener<InterstitialAd> listener) {
        super(listener);
    }

    @Override
    InterstitialAd make(StandInAdServer.Fill fill) {
        return new InterstitialAd(fill);
    }

    public static class Builder extends AdLoader.Builder<InterstitialAd, InterstitialAdLoader> {
        @Override
        public InterstitialAdLoader build() {
            return new InterstitialAdLoader(listener);
        }
    }
}
