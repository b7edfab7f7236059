package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: what the loaders of every kind share. A load asks the ad server
 * for the request's slot and makes the loaded ad of its kind.
 */
public abstract class AdLoader<T, R extends AdRequest> {
    private final AdLoadListener<T> listener;

    AdLoader(AdLoadListener<T> listener) {
        this.listener = listener;
    }

    public void loadAd(R request) {
        StandInAdServer.load(request, listener, this::make);
    }

    abstract T make(StandInAdServer.Fill fill);

    public abstract static class Builder<T, L> {
        AdLoadListener<T> listener;

        public Builder<T, L> withAdLoadListener(AdLoadListener<T> listener) {
            this.listener = listener;
            return this;
        }

        public abstract L build();
    }
}
