package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in of the Bigo Ads SDK: the view a native ad shows its ad choices in.
 */
public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context) {
        super(context);
    }
}
