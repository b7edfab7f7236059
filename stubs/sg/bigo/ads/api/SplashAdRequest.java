package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: a request for a splash ad.
 */
public class SplashAdRequest extends AdRequest {
    SplashAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, SplashAdRequest> {
        @Override
        public SplashAdRequest build() {
            return new SplashAdRequest(slotId);
        }
    }
}
