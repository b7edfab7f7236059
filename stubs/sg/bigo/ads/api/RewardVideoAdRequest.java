package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: a request for a rewarded video ad.
 */
public class RewardVideoAdRequest extends AdRequest {
    RewardVideoAdRequest(String slotId) {
        super(slotId);
    }

    public static class Builder extends AdRequest.Builder<Builder, RewardVideoAdRequest> {
        @Override
        public RewardVideoAdRequest build() {
            return new RewardVideoAdRequest(slotId);
        }
    }
}
