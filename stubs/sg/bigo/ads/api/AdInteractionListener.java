package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: hears what a person does with a loaded ad.
 */
public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
