// Stands in for the GPUImage filter of the same name (GPUImage is an OpenGL ES renderer that
// cannot run here). It only holds its settings; GPUImageView shows the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBilateralBlurFilter extends GPUImageFilter {
    private float distanceNormalizationFactor;

    public GPUImageBilateralBlurFilter() {
        this(8f);
    }

    public GPUImageBilateralBlurFilter(float distanceNormalizationFactor) {
        this.distanceNormalizationFactor = distanceNormalizationFactor;
    }

    public void setDistanceNormalizationFactor(float distanceNormalizationFactor) {
        this.distanceNormalizationFactor = distanceNormalizationFactor;
    }
}
