package sg.bigo.ads.api;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Stand-in of the Bigo Ads SDK: a loaded native ad. Its media is a teal and its icon an amber
 * placeholder; registering its views counts an impression, and each click view reports clicks.
 */
public class NativeAd extends StandInAd<AdInteractionListener> {
    NativeAd(StandInAdServer.Fill fill) {
        super(fill);
    }

    public String getTitle() {
        return fill.title;
    }

    public String getDescription() {
        return fill.description;
    }

    public String getCallToAction() {
        return fill.callToAction;
    }

    /**
     * Always true here; the real SDK answers by whether the ad has an icon.
     */
    public boolean hasIcon() {
        return true;
    }

    public void registerViewForInteraction(ViewGroup container, MediaView mediaView, ImageView iconView,
                                           AdOptionsView optionsView, List<View> clickViews) {
        if (failsToShow(container.getContext(), listener)) {
            return;
        }
        // Placeholder colors here; the real SDK shows the ad's own media and icon.
        if (mediaView != null) {
            mediaView.setBackgroundColor(Color.rgb(0x00, 0x89, 0x7B));
        }
        if (iconView != null) {
            iconView.setImageDrawable(new ColorDrawable(Color.rgb(0xFF, 0xB3, 0x00)));
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
        }
        if (listener != null) {
            listener.onAdImpression();
        }
    }
}
