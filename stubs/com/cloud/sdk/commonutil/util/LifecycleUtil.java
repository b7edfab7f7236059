/*
 * Holds the last resumed activity weakly, updated by the callbacks that track registers. Pausing
 * another activity leaves it as it is, and before track it stays null.
 */
package com.cloud.sdk.commonutil.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Stand-in of the host SDK's common utilities: tracks the activity now resumed.
 */
public class LifecycleUtil {
    private static WeakReference<Activity> sResumed = new WeakReference<>(null);

    public static void track(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sResumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (sResumed.get() == activity) {
                    sResumed = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The activity now resumed, or null. */
    public static Activity getMainActivity() {
        return sResumed.get();
    }
}
