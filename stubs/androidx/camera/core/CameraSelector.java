// Stands in for androidx.camera.core.CameraSelector from CameraX (camera-core is not on Maven
// Central). The project uses only its lens-facing constants.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    private CameraSelector() {
    }
}
