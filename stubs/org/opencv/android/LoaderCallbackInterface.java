// Stands in for org.opencv.android.LoaderCallbackInterface from the OpenCV Android SDK: the
// OpenCV on Maven Central lacks these loader classes, and its native library cannot load here.
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** OpenCV is ready to use. */
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
