package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: loads a splash ad.
 */
public class SplashAdLoader extends AdLoader<SplashAd, SplashAdRequest> {
    SplashAdLoader(AdLoadListener<SplashAd> listener) {
        super(listener);
    }

    @Override
    SplashAd make(StandInAdServer.Fill fill) {
        return new SplashAd(fill);
    }

    public static class Builder extends AdLoader.Builder<SplashAd, SplashAdLoader> {
        @Override
        public SplashAdLoader build() {
            return new SplashAdLoader(listener);
        }
    }
}
