package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: loads a rewarded video ad.
 */
public class RewardVideoAdLoader extends AdLoader<RewardVideoAd, RewardVideoAdRequest> {
    RewardVideoAdLoader(AdLoadListener<RewardVideoAd> listener) {
        super(listener);
    }

    @Override
    RewardVideoAd make(StandInAdServer.Fill fill) {
        return new RewardVideoAd(fill);
    }

    public static class Builder extends AdLoader.Builder<RewardVideoAd, RewardVideoAdLoader> {
        @Override
        public RewardVideoAdLoader build() {
            return new RewardVideoAdLoader(listener);
        }
    }
}
