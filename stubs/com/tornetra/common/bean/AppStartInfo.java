package com.tornetra.common.bean;

/**
 * Stand-in of the host SDK: what the app told the host at start.
 */
public class AppStartInfo {
    /** Whether the app's user is a child under the age rules (COPPA). */
    public static boolean ageRestrictedUser;
}
