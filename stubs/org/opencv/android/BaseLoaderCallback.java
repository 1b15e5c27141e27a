// Stands in for org.opencv.android.BaseLoaderCallback from the OpenCV Android SDK: the OpenCV on
// Maven Central lacks these loader classes, and its native library cannot load here. Subclasses
// override onManagerConnected; this one only logs a status other than SUCCESS.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        // Only logged; OpenCV's class answers failures with dialogs or by finishing the activity.
        if (status != SUCCESS) {
            Log.e("OpenCVLoader", "OpenCV did not load, status " + status);
        }
    }
}
