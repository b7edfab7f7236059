/*
 * Checks that layoutNativeAd builds a view holding the SDK's MediaView, icon ImageView and
 * AdOptionsView under their resource ids. It also checks that it tags the headline, body and
 * call-to-action views the host set with fixed integers.
 */
package com.tornetra.bigo.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornetra.bigo.AdapterTestBase;
import com.tornetra.bigo.R;
import com.tornetra.common.base.BaseNativeViewHolder;
import com.tornetra.common.bean.AdNativeInfo;

import org.junit.Test;

import sg.bigo.ads.api.AdOptionsView;
import sg.bigo.ads.api.MediaView;

public class NativeAdViewHolderTest extends AdapterTestBase {

    @Test
    public void makesTheSdkViewsWithTheirIdsAndTagsTheTextViews() {
        BaseNativeViewHolder holder = check.getNativeViewHolder();
        TextView headline = new TextView(activity);
        TextView body = new TextView(activity);
        TextView callToAction = new TextView(activity);
        // The "app" tag is set first so the assertion shows that layoutNativeAd overwrites an
        // existing tag.
        headline.setTag("app");
        holder.setHeadlineView(headline);
        holder.setBodyView(body);
        holder.setCallToActionView(callToAction);
        ViewGroup view = holder.layoutNativeAd(activity, new AdNativeInfo());

        assertTrue(view.findViewById(R.id.native_media_view_iv_id) instanceof MediaView);
        assertTrue(view.findViewById(R.id.native_icon_iv_id) instanceof ImageView);
        assertTrue(view.findViewById(R.id.native_option_iv_id) instanceof AdOptionsView);
        // assertEquals(Object, Object) boxes 2, 6 and 7 to Integer, so a tag stored as another
        // number type would fail.
        assertEquals(2, headline.getTag());
        assertEquals(6, body.getTag());
        assertEquals(7, callToAction.getTag());
    }
}
