// Stands in for org.opencv.android.OpenCVLoader from the OpenCV Android SDK: the OpenCV on Maven
// Central lacks initAsync and the loader callbacks, and its native library cannot load here.
// initDebug reports false, since no OpenCV native library is packaged (a System.loadLibrary try
// would not tell: Robolectric turns that call into a no-op). initAsync reports SUCCESS to the
// callback on the main thread, as the OpenCV Manager app does once connected.
package org.opencv.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    private OpenCVLoader() {
    }

    /** Whether the native library packaged with the app loaded: never, here. */
    public static boolean initDebug() {
        return false;
    }

    public static boolean initAsync(String version, Context appContext,
            LoaderCallbackInterface callback) {
        // version is ignored here; the OpenCV loader asks OpenCV Manager for that version, which
        // can fail.
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onManagerConnected(LoaderCallbackInterface.SUCCESS));
        return true;
    }
}
