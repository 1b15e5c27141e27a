// Stands in for the GPUImage filter of the same name (GPUImage is an OpenGL ES renderer that
// cannot run here). It reads and holds the curves of a Photoshop .acv file; GPUImageView shows
// the image unchanged.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.PointF;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    private static final PointF[] STRAIGHT = {new PointF(0f, 0f), new PointF(1f, 1f)};

    /** The composite (RGB), red, green and blue curves, points scaled to 0..1. */
    private final PointF[][] curves = {STRAIGHT, STRAIGHT, STRAIGHT, STRAIGHT};

    public GPUImageToneCurveFilter() {
    }

    /**
     * Reads an .acv file: big-endian shorts giving a version, a curve count, then per curve a
     * point count and (output, input) pairs from 0 to 255. The stream is closed afterwards.
     */
    public void setFromCurveFileInputStream(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort();
            int count = in.readShort();
            for (int curve = 0; curve < count; curve++) {
                PointF[] points = new PointF[in.readShort()];
                for (int i = 0; i < points.length; i++) {
                    float output = in.readShort() / 255f;
                    points[i] = new PointF(in.readShort() / 255f, output);
                }
                // Curves past the fourth are dropped and missing ones stay straight; GPUImage
                // takes curves 0 to 3 from its list, so a shorter file throws.
                if (curve < curves.length) {
                    curves[curve] = points;
                }
            }
        } catch (IOException e) {
            Log.e("GPUImageToneCurveFilter", "Cannot read the curve file", e);
        }
    }
}
