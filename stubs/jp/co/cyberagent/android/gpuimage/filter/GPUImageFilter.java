// Stands in for jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter, the base of GPUImage's
// filters (GPUImage is an OpenGL ES renderer that cannot run here). The plain filter passes the
// image through unchanged; subclasses hold their settings.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
    public GPUImageFilter() {
    }
}
