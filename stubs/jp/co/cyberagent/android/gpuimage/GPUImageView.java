// Stands in for jp.co.cyberagent.android.gpuimage.GPUImageView, an OpenGL ES renderer that cannot
// run here (its GL surface throws at inflation and capture() never returns). This plain view
// shows its current image or last preview frame (centre-cropped), turned as GPUImage says, and
// captures and saves that. Filters only hold their settings; the one drawn on the CPU is
// GPUImageLookupFilter (a 512x512 LUT of 8x8 tiles), which is what the project's filters are.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;

public class GPUImageView extends FrameLayout {
    private static final String TAG = "GPUImageView";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final GPUImage gpuImage = new GPUImage(this);
    private GPUImageFilter filter;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public interface OnPictureSavedListener {
        void onPictureSaved(Uri uri);
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
    }

    /** Shows a camera frame given as NV21 bytes (width x height). */
    public void updatePreviewFrame(byte[] data, int width, int height) {
        Bitmap frame = null;
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        if (new YuvImage(data, ImageFormat.NV21, width, height, null)
                .compressToJpeg(new Rect(0, 0, width, height), 90, jpeg)) {
            frame = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        }
        // Where YuvImage has no native encoder (the JVM), convert the pixels directly.
        gpuImage.setImage(frame != null ? frame : nv21ToBitmap(data, width, height));
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    /** Has no effect here: every image, frame and filter change is shown at once. */
    public void setRenderMode(int renderMode) {
    }

    /** Redraws the current image with the current filter settings. */
    public void requestRender() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::requestRender);
            return;
        }
        imageView.setImageBitmap(renderedImage());
    }

    /** The shown picture at the view's size (the image's size while the view has none). */
    public Bitmap capture() throws InterruptedException {
        Bitmap image = renderedImage();
        int width = getWidth();
        int height = getHeight();
        if ((width == 0 || height == 0) && image != null) {
            width = image.getWidth();
            height = image.getHeight();
        }
        if (width == 0 || height == 0) {
            throw new IllegalStateException("GPUImageView has no size and no image");
        }
        return draw(image, width, height);
    }

    public Bitmap capture(int width, int height) throws InterruptedException {
        return draw(renderedImage(), width, height);
    }

    /**
     * Writes the capture as a JPEG to Pictures/folderName/fileName and then calls the listener on
     * the main thread with the file's Uri. On a write failure the listener is not called.
     */
    public void saveToPictures(String folderName, String fileName,
            OnPictureSavedListener listener) {
        // Capturing and writing happen at once on the caller's thread, unlike the library, which
        // saves in a background task.
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), folderName);
        File file = new File(folder, fileName);
        try {
            Bitmap picture = capture();
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            Log.e(TAG, "saveToPictures failed", e);
            return;
        }
        MediaScannerConnection.scanFile(getContext(), new String[] {file.toString()}, null, null);
        if (listener != null) {
            Uri uri = Uri.fromFile(file);
            mainHandler.post(() -> listener.onPictureSaved(uri));
        }
    }

    private Bitmap renderedImage() {
        Bitmap image = gpuImage.orientedImage();
        GPUImageFilter current = filter;
        if (image != null && current instanceof GPUImageLookupFilter) {
            GPUImageLookupFilter lookup = (GPUImageLookupFilter) current;
            if (lookup.getBitmap() != null) {
                image = applyLookup(image, lookup.getBitmap(), lookup.getIntensity());
            }
        }
        return image;
    }

    private static Bitmap draw(Bitmap image, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.BLACK);
        if (image != null) {
            float scale = Math.max(width / (float) image.getWidth(),
                    height / (float) image.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate((width - image.getWidth() * scale) / 2f,
                    (height - image.getHeight() * scale) / 2f);
            canvas.drawBitmap(image, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return out;
    }

    /**
     * Looks each pixel up in the LUT: blue picks two of the 64 tiles (8x8, 64x64 each), red and
     * green the cell in them; the two are blended by blue's fraction, and the result by intensity.
     */
    private static Bitmap applyLookup(Bitmap image, Bitmap lut, float intensity) {
        if (lut.getWidth() != 512 || lut.getHeight() != 512) {
            lut = Bitmap.createScaledBitmap(lut, 512, 512, true);
        }
        int[] table = new int[512 * 512];
        lut.getPixels(table, 0, 512, 0, 0, 512, 512);
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            float blue = (color & 0xff) * 63f / 255f;
            int tile0 = (int) blue;
            int tile1 = Math.min(63, tile0 + 1);
            int x = Math.round(((color >> 16) & 0xff) * 63f / 255f);
            int y = Math.round(((color >> 8) & 0xff) * 63f / 255f);
            int looked0 = table[((tile0 / 8) * 64 + y) * 512 + (tile0 % 8) * 64 + x];
            int looked1 = table[((tile1 / 8) * 64 + y) * 512 + (tile1 % 8) * 64 + x];
            int result = color & 0xff000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                float looked = mix((looked0 >> shift) & 0xff, (looked1 >> shift) & 0xff, blue - tile0);
                float value = mix((color >> shift) & 0xff, looked, intensity);
                result |= Math.max(0, Math.min(255, Math.round(value))) << shift;
            }
            pixels[i] = result;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    private static float mix(float from, float to, float amount) {
        return from + (to - from) * amount;
    }

    private static Bitmap nv21ToBitmap(byte[] data, int width, int height) {
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int luma = (data[row * width + col] & 0xff) - 16;
                int uv = width * height + (row / 2) * width + (col & ~1);
                int v = (data[uv] & 0xff) - 128;
                int u = (data[uv + 1] & 0xff) - 128;
                float y = 1.164f * Math.max(0, luma);
                int r = Math.round(y + 1.596f * v);
                int g = Math.round(y - 0.813f * v - 0.391f * u);
                int b = Math.round(y + 2.018f * u);
                pixels[row * width + col] = 0xff000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
