// Stands in for the GPUImage filter of the same name (GPUImage is an OpenGL ES renderer that
// cannot run here). It only holds its settings; GPUImageView shows the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHazeFilter extends GPUImageFilter {
    private float distance;
    private float slope;

    public GPUImageHazeFilter() {
        this(0.2f, 0f);
    }

    public GPUImageHazeFilter(float distance, float slope) {
        this.distance = distance;
        this.slope = slope;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSlope(float slope) {
        this.slope = slope;
    }
}
