/*
 * Declares the abstract camera contract a concrete loader implements, covering lifecycle, camera
 * switching, flash, zoom, focus, exposure and orientation, plus one stored listener that
 * subclasses read to pass preview frames outward.
 */
package com.zaltabex.lutfilter.camera;

import android.hardware.camera2.params.MeteringRectangle;

import com.zaltabex.lutfilter.camera.ui.model.FlashState;

public abstract class CameraLoader {
    /**
     * Starts null until the setter runs; each later call replaces the previous listener.
     */
    protected OnPreviewFrameListener mOnPreviewFrameListener;


    public void setOnPreviewFrameListener(OnPreviewFrameListener onPreviewFrameListener) {
        this.mOnPreviewFrameListener = onPreviewFrameListener;
    }

    public abstract void onResume();

    public abstract void onPause();

    public abstract void switchCamera();

    public abstract void onStart(int width, int height);

    public abstract void setFlashMode(FlashState flashState);

    public abstract boolean hasMultipleCamera();

    public abstract float getMaxZoom();

    public abstract void setZoom(float rate);

    /**
     * Focus results return through FocusCallback.onSuccess, which carries the minimum and maximum
     * exposure compensation values.
     */
    public abstract void focusAtPoint(MeteringRectangle focusArea, FocusCallback focusCallback);

    public abstract void setExposure(int index);

    public abstract boolean isFrontCamera();

    public abstract int getDegrees();

    public abstract void setDegrees(int degrees);

    public abstract int getCameraOrientation();

    public abstract boolean isSupportZoom();


    public interface OnPreviewFrameListener {
        void onPreviewFrame(byte[] bytes, int width, int height);
    }
}
