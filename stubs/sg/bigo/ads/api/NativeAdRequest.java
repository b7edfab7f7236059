package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: a request for a native ad.
 */
public class NativeAdRequest extends AdRequest {
    NativeAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, NativeAdRequest> {
        @Override
        public NativeAdRequest build() {
            return new NativeAdRequest(slotId);
        }
    }
}
