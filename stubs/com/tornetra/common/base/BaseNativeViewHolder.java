package com.tornetra.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornetra.common.bean.TAdNativeInfo;

/**
 * Stand-in of the host SDK: lays a native ad out with the ad source's own media, icon and choices
 * views and the app's headline, body and call-to-action views.
 */
public class BaseNativeViewHolder {
    private View mHeadlineView;
    private View mBodyView;
    private View mCallToActionView;

    public void setHeadlineView(View headlineView) {
        mHeadlineView = headlineView;
    }

    public void setBodyView(View bodyView) {
        mBodyView = bodyView;
    }

    public void setCallToActionView(View callToActionView) {
        mCallToActionView = callToActionView;
    }

    protected View createMediaView(Context context, TAdNativeInfo nativeAdInfo) {
        return new ImageView(context);
    }

    protected View createIconView(Context context) {
        return new ImageView(context);
    }

    protected View createChoicesView(Context context, TAdNativeInfo nativeAdInfo) {
        return new ImageView(context);
    }

    /**
     * Host entry: a container with the ad source's views and the kept views, filled with the
     * info's texts, for registerViewForInteraction.
     */
    public ViewGroup layoutNativeAd(Context context, TAdNativeInfo info) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.addView(createChoicesView(context, info));
        container.addView(createIconView(context));
        container.addView(createMediaView(context, info));
        addText(container, mHeadlineView, info.getTitle());
        addText(container, mBodyView, info.getDescription());
        addText(container, mCallToActionView, info.getAdCallToAction());
        return container;
    }

    private static void addText(ViewGroup container, View view, String text) {
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            container.addView(view);
        }
    }
}
