// Stands in for jp.co.cyberagent.android.gpuimage.GPUImage, an OpenGL ES renderer that cannot run
// here. It keeps the source image (a picture or the last preview frame) and how it is turned and
// mirrored; GPUImageView draws it.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import jp.co.cyberagent.android.gpuimage.util.Rotation;

public class GPUImage {
    private final GPUImageView view;
    private Bitmap image;
    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal;
    private boolean flipVertical;

    /**
     * The library's GPUImage is built from a Context and renders on its own; this one exists only
     * inside a GPUImageView.
     */
    GPUImage(GPUImageView view) {
        this.view = view;
    }

    /** The image is mirrored first, on its own axes, then turned clockwise by rotation. */
    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        view.requestRender();
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        view.requestRender();
    }

    /** Drops the current image; nothing is shown until the next image or frame. */
    public void deleteImage() {
        image = null;
        view.requestRender();
    }

    /** The source image turned and mirrored as set, or null when there is none. */
    Bitmap orientedImage() {
        Bitmap source = image;
        if (source == null || (rotation == Rotation.NORMAL && !flipHorizontal && !flipVertical)) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(flipHorizontal ? -1f : 1f, flipVertical ? -1f : 1f);
        matrix.postRotate(rotation.asInt());
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
