/*
 * Reads the sensor's active array and its largest digital zoom once, then turns a zoom factor into
 * a centred crop region on a capture request. A camera that reports no array, no maximum or a
 * maximum below 1 gets a maximum of 1 and no zoom support, so setZoom does nothing for it.
 */
package com.zaltabex.lutfilter.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

/** Digital zoom of one camera: a centred crop of the sensor's active array. */
public class Zoom {
    private final Rect activeArray;
    public final boolean hasSupport;
    public final float maxZoom;

    public Zoom(CameraCharacteristics characteristics) {
        activeArray = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Float max = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        maxZoom = activeArray == null || max == null || max < 1f ? 1f : max;
        hasSupport = maxZoom > 1f;
    }

    public void setZoom(CaptureRequest.Builder builder, float zoom) {
        if (!hasSupport || builder == null) {
            return;
        }
        // Clamped to 1..maxZoom, so the crop is never larger than the active array.
        float z = Math.max(1f, Math.min(zoom, maxZoom));
        int cx = activeArray.centerX();
        int cy = activeArray.centerY();
        // Half the crop's width: at zoom 2 on a 4000-wide array dx is 1000, so the crop spans 2000
        // around the centre.
        int dx = (int) (activeArray.width() / (2 * z));
        int dy = (int) (activeArray.height() / (2 * z));
        builder.set(CaptureRequest.SCALER_CROP_REGION, new Rect(cx - dx, cy - dy, cx + dx, cy + dy));
    }
}
