package com.transsion.core;

import android.app.Application;
import android.content.Context;

import com.cloud.sdk.commonutil.util.LifecycleUtil;

/**
 * Stand-in of the host SDK's core: keeps the application context that the app gives at start.
 */
public class CoreUtil {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        LifecycleUtil.track((Application) sContext);
    }

    public static Context getContext() {
        return sContext;
    }
}
