// Stands in for the GPUImage filter of the same name (GPUImage is an OpenGL ES renderer that
// cannot run here). It only holds its settings; GPUImageView shows the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVibranceFilter extends GPUImageFilter {
    private float vibrance;

    public GPUImageVibranceFilter() {
        this(0f);
    }

    public GPUImageVibranceFilter(float vibrance) {
        this.vibrance = vibrance;
    }

    public void setVibrance(float vibrance) {
        this.vibrance = vibrance;
    }
}
