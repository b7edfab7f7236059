package sg.bigo.ads.api;

import android.graphics.Color;

/**
 * Stand-in of the Bigo Ads SDK: a loaded interstitial ad, shown in blue.
 */
public class InterstitialAd extends FullScreenAd<AdInteractionListener> {
    InterstitialAd(StandInAdServer.Fill fill) {
        super(fill, Color.rgb(0x15, 0x65, 0xC0));
    }
}
