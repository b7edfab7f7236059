package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: a rewarded ad's listener.
 */
public interface RewardAdInteractionListener extends AdInteractionListener {
    void onAdRewarded();
}
