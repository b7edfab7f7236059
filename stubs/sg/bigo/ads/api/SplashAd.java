package sg.bigo.ads.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in of the Bigo Ads SDK: a loaded splash ad, shown in orange with a skip control until its
 * display time ends.
 */
public class SplashAd extends FullScreenAd<SplashAdInteractionListener> {
    public static final long DISPLAY_MILLIS = 5000;

    SplashAd(StandInAdServer.Fill fill) {
        super(fill, Color.rgb(0xEF, 0x6C, 0x00));
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        new Handler(Looper.getMainLooper()).postDelayed(() -> close(false), DISPLAY_MILLIS);
    }

    @Override
    String controlWord() {
        return "Skip";
    }

    @Override
    void beforeClose(SplashAdInteractionListener listener, boolean byControl) {
        if (byControl) {
            listener.onAdSkipped();
        } else {
            listener.onAdFinished();
        }
    }
}
