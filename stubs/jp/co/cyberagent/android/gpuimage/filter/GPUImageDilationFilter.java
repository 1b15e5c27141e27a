// Stands in for the GPUImage filter of the same name (GPUImage is an OpenGL ES renderer that
// cannot run here). It only holds its settings; GPUImageView shows the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageDilationFilter extends GPUImageFilter {
    private final int radius;

    public GPUImageDilationFilter() {
        this(1);
    }

    /** radius is 1 to 4 pixels. */
    public GPUImageDilationFilter(int radius) {
        this.radius = radius;
    }
}
