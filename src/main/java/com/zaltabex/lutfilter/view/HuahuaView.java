/*
 * Freehand drawing overlay that records each finger stroke as a HuaHuaPath and redraws all
 * recorded strokes on every draw, in one of three modes. Highlighter strokes draw in color with an
 * optional white outline, mosaic strokes reveal a shrunken copy of the bitmap given to
 * setSourceBitmap, and spotlight strokes leave their own area clear while dimming the rest. A
 * stroke and a copy of the current mode's paint are created on ACTION_DOWN and extended on
 * ACTION_MOVE. Undo and redo move the newest stroke between two stacks and report availability
 * through PathsListListener.
 */
package com.zaltabex.lutfilter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.zaltabex.lutfilter.eitity.HuaHuaPath;
import com.zaltabex.lutfilter.util.TpSizeUtil;

public class HuahuaView extends View {
    private int width;
    private int height;
    private HuabiMode huabiMode = HuabiMode.HIGHLIGHTER;
    private Paint huahuaPaint; //画笔
    private Paint huahuaStrokePaint; //画笔轮廓
    private Path path; //路径
    private float lastX;
    private float lastY;
    /**
     * Strokes in drawing order, keyed 0..size-1; onDraw, undo and redo look keys up by index,
     * which works because entries are only put at key size() and removed at key size()-1.
     */
    private SparseArray<HuaHuaPath> paths = new SparseArray<>();
    /**
     * Strokes taken off by undo, keyed the same way; redo pops the highest key.
     */
    private SparseArray<HuaHuaPath> redoPaths = new SparseArray<>();
    private PathsListListener pathsListListener;
    private Paint mosaicPaint; //马赛克画笔
    private Paint spotlightPaint;//聚光灯画笔

    private PorterDuffXfermode mosaicXfermode;
    private PorterDuffXfermode spotlightXfermode;

    private Bitmap mosaicImage; //马赛克位图
    private Bitmap lightImage;//遮罩位图
    private Canvas lightCanvas;

    private boolean isStroke = false;

    /**
     * Extra outline width, passed through TpSizeUtil.dp2px and added to the main stroke width to
     * get the width of huahuaStrokePaint.
     */
    private int strok = 5;
    /**
     * Full-view bounds used for every saveLayer and as the destination of the stretched mosaic
     * bitmap; created in onSizeChanged.
     */
    private RectF sourceRect;


    public HuahuaView(Context context) {
        this(context, null);
    }

    public HuahuaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuahuaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Drawing starts disabled, so onTouchEvent hands touches to View until a caller enables
        // the view.
        setEnabled(false);
        huahuaPaint = new Paint();
        huahuaPaint.setAntiAlias(true);
        huahuaPaint.setColor(0xFFFF4D4D);
        huahuaPaint.setStrokeWidth(TpSizeUtil.dp2px(getContext(), 16));
        huahuaPaint.setStrokeJoin(Paint.Join.ROUND);
        huahuaPaint.setStrokeCap(Paint.Cap.ROUND);
        huahuaPaint.setStyle(Paint.Style.STROKE);


        huahuaStrokePaint = new Paint(huahuaPaint);
        huahuaStrokePaint.setColor(Color.WHITE);
        huahuaStrokePaint.setStrokeWidth(huahuaPaint.getStrokeWidth() + TpSizeUtil.dp2px(getContext(), strok));

        mosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);


        mosaicXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        mosaicPaint.setFilterBitmap(true);
        mosaicPaint.setStrokeJoin(Paint.Join.ROUND);
        mosaicPaint.setStrokeCap(Paint.Cap.ROUND);
        mosaicPaint.setStyle(Paint.Style.STROKE);
        mosaicPaint.setStrokeWidth(TpSizeUtil.dp2px(getContext(), 16));


        spotlightPaint = new Paint();
        spotlightXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        spotlightPaint.setAntiAlias(true);
        spotlightPaint.setDither(true);
        spotlightPaint.setStyle(Paint.Style.STROKE);
        spotlightPaint.setStrokeJoin(Paint.Join.ROUND);
        spotlightPaint.setStrokeCap(Paint.Cap.ROUND);
        spotlightPaint.setStrokeWidth(TpSizeUtil.dp2px(getContext(), 16));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sourceRect = new RectF(0, 0, getWidth(), getHeight());
        // Dimming mask the size of the view, filled with translucent black; spotlight strokes cut
        // their shape out of it, and it is rebuilt on each size change.
        lightImage = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        lightCanvas = new Canvas(lightImage);
        lightCanvas.drawColor(0x40000000);
    }

    public void setColor(int color) {
        huahuaPaint.setColor(color);
    }

    public int getColor() {
        return huahuaPaint.getColor();
    }

    /**
     * The value goes through TpSizeUtil.dp2px and is set on all three stroke paints, with the
     * outline wider by dp2px(strok). Only strokes started afterwards use it, because each stroke
     * holds its own paint copy.
     */
    public void setStrokeWidth(int strokeWidth) {
        strokeWidth = TpSizeUtil.dp2px(getContext(), strokeWidth);
        huahuaPaint.setStrokeWidth(strokeWidth);
        huahuaStrokePaint.setStrokeWidth(strokeWidth + TpSizeUtil.dp2px(getContext(), strok));

        spotlightPaint.setStrokeWidth(strokeWidth);
        mosaicPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Returns the converted width truncated to int, not the value that was passed to
     * setStrokeWidth.
     */
    public int getStrokeWidth() {
        return (int) huahuaPaint.getStrokeWidth();
    }

    /**
     * 设置原图
     *
     * @param bitmap
     */
    public void setSourceBitmap(Bitmap bitmap) {
        // Each side is shrunk to about 1/64 of its size, with a minimum of 8 pixels and no
        // filtering; a 1080x1920 bitmap gives round(16.875)=17 by round(30)=30. onDraw stretches
        // this small image over the whole view.
        int w = Math.round(bitmap.getWidth() / 64f);
        int h = Math.round(bitmap.getHeight() / 64f);
        mosaicImage = Bitmap.createScaledBitmap(bitmap, Math.max(w, 8), Math.max(h, 8), false);
    }

    /**
     * 设置画笔模式
     *
     * @param mode
     */
    public void setHuabiMode(HuabiMode mode) {
        this.huabiMode = mode;
    }

    /**
     * 是否需要白色描边
     *
     * @param stroke
     */
    public void setStroke(boolean stroke) {
        isStroke = stroke;
    }

    public void setStrok(int strok) {
        this.strok = strok;
        // The outline width is recomputed from the current main width, so it keeps the new extra
        // on top of it.
        huahuaStrokePaint.setStrokeWidth(huahuaPaint.getStrokeWidth() + TpSizeUtil.dp2px(getContext(), this.strok));
    }

    public void undo() {
        if (paths.size() < 1) {
            return;
        }
        // Pushes the newest stroke onto the redo stack before dropping it from paths, then gives
        // the listener fresh state for both buttons.
        redoPaths.put(redoPaths.size(), paths.get(paths.size() - 1));
        paths.remove(paths.size() - 1);
        postInvalidate();
        if (pathsListListener != null) {
            pathsListListener.canUndo(paths.size() > 0);
            pathsListListener.canRedo(redoPaths.size() > 0);
        }
    }

    public void redo() {
        if (redoPaths.size() < 1) {
            return;
        }
        // Moves the newest undone stroke back to the end of paths.
        paths.put(paths.size(), redoPaths.get(redoPaths.size() - 1));
        redoPaths.remove(redoPaths.size() - 1);
        postInvalidate();
        if (pathsListListener != null) {
            pathsListListener.canUndo(paths.size() > 0);
            pathsListListener.canRedo(redoPaths.size() > 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        HuaHuaPath huaHuaPath;
        // Strokes are drawn in the order they were made, so later ones cover earlier ones.
        for (int i = 0; i < paths.size(); i++) {
            huaHuaPath = paths.get(i);
            if (huaHuaPath.getHuabiMode() == HuabiMode.HIGHLIGHTER) {
                if (huaHuaPath.isStroke()) {
                    // The outline gets its own layer and is drawn first, so the main stroke lands
                    // on top and the white shows only as a border around it.
                    int restoreCount = canvas.saveLayer(sourceRect, huaHuaPath.getHuabiStrokePaint());
                    canvas.drawPath(huaHuaPath.getPath(), huaHuaPath.getHuabiStrokePaint());
                    canvas.restoreToCount(restoreCount);
                }
                int restoreCount = canvas.saveLayer(sourceRect, huaHuaPath.getHuabiPaint());
                canvas.drawPath(huaHuaPath.getPath(), huaHuaPath.getHuabiPaint());
                canvas.restoreToCount(restoreCount);
            } else if (huaHuaPath.getHuabiMode() == HuabiMode.MOSAIC) {
                // Inside a private layer the stroke is drawn as a plain mask, and the mosaic image
                // is then drawn with SRC_IN so it survives only where the stroke left pixels. The
                // xfermode is cleared afterwards because the same paint is used again on every
                // redraw.
                int restoreCount = canvas.saveLayer(sourceRect, huaHuaPath.getHuabiPaint());
                huaHuaPath.getHuabiPaint().setXfermode(null);
                canvas.drawPath(huaHuaPath.getPath(), huaHuaPath.getHuabiPaint());
                huaHuaPath.getHuabiPaint().setXfermode(mosaicXfermode);
                canvas.drawBitmap(mosaicImage, null, sourceRect, huaHuaPath.getHuabiPaint());
                huaHuaPath.getHuabiPaint().setXfermode(null);
                canvas.restoreToCount(restoreCount);
            } else if (huaHuaPath.getHuabiMode() == HuabiMode.SPOTLIGHT) {
                // Same layering with SRC_OUT: the dim mask survives only where the stroke did not
                // draw, so the stroke area stays clear and the rest darkens. Every spotlight
                // stroke lays its own mask, so two such strokes dim the view twice.
                int restoreCount = canvas.saveLayer(sourceRect, huaHuaPath.getHuabiPaint());
                huaHuaPath.getHuabiPaint().setXfermode(null);
                canvas.drawPath(huaHuaPath.getPath(), huaHuaPath.getHuabiPaint());
                huaHuaPath.getHuabiPaint().setXfermode(spotlightXfermode);
                canvas.drawBitmap(lightImage, 0, 0, huaHuaPath.getHuabiPaint());
                huaHuaPath.getHuabiPaint().setXfermode(null);
                canvas.restoreToCount(restoreCount);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.isEnabled()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // Each press starts a new path and stores it at once with a copy of the mode's
                // paint, so later color or width changes leave it as it is. Mosaic and spotlight
                // strokes are stored with outline off, and returning true keeps the following
                // events coming to this view.
                path = new Path();
                path.moveTo(x, y);
                if (huabiMode == HuabiMode.MOSAIC) {
                    paths.put(paths.size(), new HuaHuaPath(path, huabiMode, new Paint(mosaicPaint), new Paint(huahuaStrokePaint), false));
                } else if (huabiMode == HuabiMode.SPOTLIGHT) {
                    paths.put(paths.size(), new HuaHuaPath(path, huabiMode, new Paint(spotlightPaint), new Paint(huahuaStrokePaint), false));
                } else {
                    paths.put(paths.size(), new HuaHuaPath(path, huabiMode, new Paint(huahuaPaint), new Paint(huahuaStrokePaint), isStroke));
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Extends to the current sample, so the path ends where the latest event is.
                path.lineTo(x, y);
                lastX = x;
                lastY = y;
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stroke has been in paths since ACTION_DOWN; on release the listener is told
                // it can now be undone.
                if (pathsListListener != null) {
                    pathsListListener.canUndo(paths.size() > 0);
                    pathsListListener.canRedo(redoPaths.size() > 0);
                }
                Log.d("TAG", "paths.size()--" + paths.size());
                break;
        }
        return super.onTouchEvent(event);
    }

    public void reset() {
        // Clears both stacks, disables both buttons through the listener, and redraws.
        paths.clear();
        redoPaths.clear();
        if (pathsListListener != null) {
            pathsListListener.canRedo(false);
            pathsListListener.canUndo(false);
        }
        invalidate();
    }

    public void setPathsListListener(PathsListListener pathsListListener) {
        this.pathsListListener = pathsListListener;
    }

    public interface PathsListListener {
        void canUndo(boolean canUndo);

        void canRedo(boolean canRedo);

    }


    /**
     * 画笔模式
     */
    public enum HuabiMode {
        MOSAIC(0), //马赛克
        HIGHLIGHTER(1),//荧光笔
        SPOTLIGHT(2);//聚光灯

        final int nativeInt;

        HuabiMode(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }

}
