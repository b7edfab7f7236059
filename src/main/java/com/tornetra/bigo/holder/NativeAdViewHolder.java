/*
 * Builds the Bigo-specific child views of a native ad layout and marks the headline, body and
 * call-to-action views with fixed integer tags. Each create method returns a new view with a fixed
 * resource id. Each setter override hands the view to the base holder first, then tags it.
 */
package com.tornetra.bigo.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tornetra.bigo.R;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.TAdNativeInfo;

import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;

/**
 * Bigo Ad Holder.
 */
public class NativeAdViewHolder extends BaseNativeViewHolder {
    /**
     * The main creative slot uses the SDK's own MediaView type rather than a plain ImageView, and
     * it carries a fixed id.
     */
    protected View createMediaView(Context context, TAdNativeInfo nativeAdInfo) {
        MediaView mediaView = new MediaView(context);
        mediaView.setId(R.id.native_media_view_iv_id);
        return mediaView;
    }

    protected View createIconView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.native_icon_iv_id);
        return imageView;
    }

    protected View createChoicesView(Context context, TAdNativeInfo nativeAdInfo) {
        AdOptionsView adChoicesView = new AdOptionsView(context);
        adChoicesView.setId(R.id.native_option_iv_id);
        return adChoicesView;
    }

    @Override
    public void setHeadlineView(View headlineView) {
        // The base holder receives the view before it is tagged, so this tag replaces any single
        // tag the view already had.
        super.setHeadlineView(headlineView);
        headlineView.setTag(2);
    }

    @Override
    public void setBodyView(View bodyView) {
        super.setBodyView(bodyView);
        bodyView.setTag(6);
    }

    @Override
    public void setCallToActionView(View callToActionView) {
        super.setCallToActionView(callToActionView);
        callToActionView.setTag(7);
    }
}
