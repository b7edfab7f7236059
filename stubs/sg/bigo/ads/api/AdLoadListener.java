package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: hears how a load ends.
 */
public interface AdLoadListener<T> {
    void onError(AdError error);

    void onAdLoaded(T ad);
}
