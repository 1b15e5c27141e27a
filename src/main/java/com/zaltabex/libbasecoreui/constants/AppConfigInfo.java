/*
 * Static settings with defaults; the fields are public and not final, so any code can change them
 * at run time, and later reads see the new value.
 */
package com.zaltabex.libbasecoreui.constants;

/** The app's build facts, read by the switch-key requests, the focus view and the camera's save folder. */
public class AppConfigInfo {
    public static boolean APP_DEBUG = false;
    public static int VERSION_CODE = 1;
    public static String AliLoginSdkVersion = "1.0";
    /** Sub-folder of Pictures that camera snapshots are saved in. */
    public static String APP_NAME = "HeightMeasure";
}
