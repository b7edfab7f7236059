package sg.bigo.ads.api;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

/**
 * Stand-in of the Bigo Ads SDK: what its loaded ads share. An ad expires a fixed time after it
 * loaded; destroy drops the listener. An ad shows in no finishing activity.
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

    /** In an activity that is finishing, tells the listener of the error and is true. */
    public static boolean failsToShow(Context context, AdInteractionListener listener) {
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            return false;
        }
        if (listener != null) {
            listener.onAdError(new AdError(AdError.ERROR_CODE_NOT_SHOWABLE, "the activity is finishing"));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
