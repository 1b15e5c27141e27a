// Stands in for jp.co.cyberagent.android.gpuimage.util.Rotation from GPUImage, an OpenGL ES
// renderer that cannot run here: the clockwise turn applied to the shown image.
package jp.co.cyberagent.android.gpuimage.util;

public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270;

    /** The turn in degrees: 0, 90, 180 or 270. */
    public int asInt() {
        return ordinal() * 90;
    }
}
