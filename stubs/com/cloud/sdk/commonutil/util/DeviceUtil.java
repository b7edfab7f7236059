/*
 * Wraps UUID.randomUUID() and keeps no state.
 */
package com.cloud.sdk.commonutil.util;

import java.util.UUID;

/**
 * Stand-in of the host SDK's common utilities: device helpers.
 */
public class DeviceUtil {
    /** A new random id on each call. */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
