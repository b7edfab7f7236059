package com.tornetra.common.utils;

import com.tornetra.common.bean.TAdNativeInfo;

/**
 * Stand-in of the host SDK: ad helpers.
 */
public class AdUtil {
    /** Destroys the info's ad through its wrapper. */
    public static void release(TAdNativeInfo info) {
        if (info != null && info.getNativeAdWrapper() != null) {
            info.getNativeAdWrapper().destroy();
        }
    }
}
