package com.soldavex.koliatmj.util;

/**
 * Which ad networks are on; SplashActivity sets them from the ad settings on every launch.
 */
public class Constants {

    /**
     * Both start false, so ads read as off until set. Being plain statics, they reset whenever the
     * process restarts.
     */
    public static boolean IS_GOOGLE_ADMOB = false;
    public static boolean IS_GOOGLE_APPBRAIN = false;
}
