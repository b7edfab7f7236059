package sg.bigo.ads.api;

import android.graphics.Color;

/**
 * Stand-in of the Bigo Ads SDK: a loaded rewarded video ad, shown in green. Closing it rewards.
 */
public class RewardVideoAd extends FullScreenAd<RewardAdInteractionListener> {
    RewardVideoAd(StandInAdServer.Fill fill) {
        super(fill, Color.rgb(0x2E, 0x7D, 0x32));
    }

    @Override
    void beforeClose(RewardAdInteractionListener listener, boolean byControl) {
        listener.onAdRewarded();
    }
}
