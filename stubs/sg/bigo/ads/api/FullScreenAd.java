package sg.bigo.ads.api;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in of the Bigo Ads SDK: an ad that covers the activity, a solid colour with one control
 * in its corner. A click on the colour is a click on the ad; the control closes it.
 */
public abstract class FullScreenAd<L extends AdInteractionListener> extends StandInAd<L> {
    private final int color;
    private View adView;

    FullScreenAd(StandInAdServer.Fill fill, int color) {
        super(fill);
        this.color = color;
    }

    public void show(Activity activity) {
        if (failsToShow(activity, listener)) {
            return;
        }
        // The stub covers the activity with a plain coloured layout and one Button added to its
        // content view, where the Bigo Ads SDK shows the ad's own creative.
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(color);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        Button control = new Button(activity);
        control.setText(controlWord());
        control.setOnClickListener(v -> close(true));
        view.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView = view;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdImpression();
        }
    }

    /** Takes the ad down; byControl tells whether the person pressed the control. */
    void close(boolean byControl) {
        if (adView == null) {
            return;
        }
        ((ViewGroup) adView.getParent()).removeView(adView);
        adView = null;
        if (listener != null) {
            beforeClose(listener, byControl);
            listener.onAdClosed();
        }
    }

    String controlWord() {
        return "Close";
    }

    void beforeClose(L listener, boolean byControl) {
    }
}
