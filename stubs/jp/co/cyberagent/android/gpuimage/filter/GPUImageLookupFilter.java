// Stands in for jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter (GPUImage is an
// OpenGL ES renderer that cannot run here). It holds a 512x512 colour lookup table (8x8 tiles of
// 64x64) and how strongly to apply it; GPUImageView applies it on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    private Bitmap bitmap;
    private float intensity;

    public GPUImageLookupFilter() {
        this(1f);
    }

    public GPUImageLookupFilter(float intensity) {
        this.intensity = intensity;
    }

    public void setBitmap(Bitmap bitmap) {
        // A recycled bitmap is stored too; GPUImage's filter ignores one that is recycled.
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** 0 leaves the image as it is, 1 applies the table fully. */
    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public float getIntensity() {
        return intensity;
    }
}
