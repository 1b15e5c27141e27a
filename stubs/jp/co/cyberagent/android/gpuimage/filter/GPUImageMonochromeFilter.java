// Stands in for the GPUImage filter of the same name (GPUImage is an OpenGL ES renderer that
// cannot run here). It only holds its settings; GPUImageView shows the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {
    private float intensity;
    /**
     * Fixed once built; GPUImage's filter can change it with setColor.
     */
    private final float[] color;

    public GPUImageMonochromeFilter() {
        this(1f, new float[] {0.6f, 0.45f, 0.3f, 1f});
    }

    /** color is red, green, blue and alpha, each 0 to 1. */
    public GPUImageMonochromeFilter(float intensity, float[] color) {
        this.intensity = intensity;
        this.color = color.clone();
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
