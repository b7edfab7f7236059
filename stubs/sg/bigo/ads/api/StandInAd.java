package sg.bigo.ads.api;

import android.os.SystemClock;

/**
 * Stand-in of the Bigo Ads SDK: what its loaded ads share. An ad expires a fixed time after it
 * loaded; destroy drops the listener.
 */
public class StandInAd<L extends AdInteractionListener> {
    public static final long EXPIRY_MILLIS = 60 * 60 * 1000L;

    final StandInAdServer.Fill fill;
    private final long loadedAt = SystemClock.elapsedRealtime();
    L listener;

    public StandInAd(StandInAdServer.Fill fill) {
        this.fill = fill;
    }

    public AdBid getBid() {
        return new AdBid(fill.price);
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS;
    }

    public void setAdInteractionListener(L listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
