// Stands in for the GPUImage filter of the same name (GPUImage is an OpenGL ES renderer that
// cannot run here). It only holds its settings; GPUImageView shows the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
    /**
     * Unlike GPUImage's filter, no shadows or highlights are held.
     */
    private float[] midtones = {0f, 0f, 0f};

    public GPUImageColorBalanceFilter() {
    }

    /** Red, green and blue shifts of the mid tones. */
    public void setMidtones(float[] midtones) {
        this.midtones = midtones.clone();
    }
}
