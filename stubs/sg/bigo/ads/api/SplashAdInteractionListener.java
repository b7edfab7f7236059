package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: a splash ad's listener.
 */
public interface SplashAdInteractionListener extends AdInteractionListener {
    void onAdSkipped();

    void onAdFinished();
}
