package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: loads a native ad.
 */
public class NativeAdLoader extends AdLoader<NativeAd, NativeAdRequest> {
    NativeAdLoader(AdLoadListener<NativeAd> listener) {
        super(listener);
    }

    @Override
    NativeAd make(StandInAdServer.Fill fill) {
        return new NativeAd(fill);
    }

    public static class Builder extends AdLoader.Builder<NativeAd, NativeAdLoader> {
        @Override
        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}
