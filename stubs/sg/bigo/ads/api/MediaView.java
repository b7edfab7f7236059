package sg.bigo.ads.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in of the Bigo Ads SDK: the view a native ad shows its media in.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
