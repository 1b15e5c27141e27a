/*
 * Holds one text sticker on a parent view: the text, its paints and font, unrotated bounds, a
 * delete handle left of the top-left corner and a rotate handle on the bottom-right corner. There
 * is no matrix: the text is drawn at mainRect's center under a canvas rotated by rotateAngle and
 * scaled by the accumulated scale. The setText and setTextSize methods resize mainRect by the
 * ratio of new to old measured width and rebuild both handles, while translate, rotateAndScale and
 * the hit tests keep rotation only as an angle.
 */
package com.zaltabex.lutfilter.eitity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import com.zaltabex.lutfilter.R;
import com.zaltabex.lutfilter.enums.FontEnum;
import com.zaltabex.lutfilter.util.TpRectUtil;
import com.zaltabex.lutfilter.util.TpSizeUtil;

//文字贴纸
public class TextStickerItem {
    private static final float MIN_SCALE = 0.2f;
    private String text;//绘制文本

    private Paint textPaint = new Paint();
    private Paint textStrokePaint = new Paint();//文本描边画笔
    private Paint framePaint = new Paint();
    private RectF mainRect = new RectF();//主位置
    private Rect textRect = new Rect();
    /**
     * Half the side of the rotate handle; the delete handle is twice this wide and sits wholly
     * left of mainRect's left edge.
     */
    private int BTN_WIDTH;//按钮宽高

    private float rotateAngle;
    private boolean enableFrame = true;//是否显示边框
    /**
     * Accumulated drag scale, changed only by rotateAndScale and applied to the canvas in
     * onDrawText.
     */
    private float scale = 1f;
    private boolean isStroke = false;//是否描边
    private int strokeWidth = 1;//文字描边宽度   单位是dp
    private FontEnum textFont;//当前的文本字体
    private Context context;
    private Bitmap deleteBitmap;
    private Bitmap rotateBitmap;
    private RectF deleteRect;//删除按钮位置
    private RectF rotateRect;//旋转按钮位置

    public TextStickerItem(Context context, String text, View parent) {
        // With a null font the paints keep their default typeface.
        this(context, text, parent, null, 0xffff4d4d);
    }

    public TextStickerItem(Context context, String text, View parent, FontEnum font, int textColor) {
        super();
        if (font != null) {
            textFont = font;
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), font.getFontName());
            textPaint.setTypeface(typeface);
            textStrokePaint.setTypeface(typeface);
        }

        this.context = context;
        this.text = text;
        deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.module_picture_editor_delete);
        rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.module_picture_editor_rotate);

        BTN_WIDTH = TpSizeUtil.dp2px(context, 10);

        textPaint.setColor(textColor);
        textPaint.setDither(true);
        textPaint.setTextSize(TpSizeUtil.sp2px(context, 40));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(TpSizeUtil.dp2px(context, 1), TpSizeUtil.dp2px(context, 2), 0, Color.parseColor("#280404"));

        textStrokePaint.setColor(Color.WHITE);
        textStrokePaint.setDither(true);
        textStrokePaint.setStyle(Paint.Style.STROKE);
        // strokeWidth stays in dp; only the paint holds the pixel value.
        textStrokePaint.setStrokeWidth(TpSizeUtil.dp2px(context, strokeWidth));
        textStrokePaint.setTextSize(TpSizeUtil.sp2px(context, 40));
        textStrokePaint.setAntiAlias(true);
        textStrokePaint.setTextAlign(Paint.Align.CENTER);

        framePaint.setColor(0xff888888);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setAntiAlias(true);
        framePaint.setStrokeWidth(TpSizeUtil.sp2px(context, 4));

        // 初始状态显示在中心
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // The rect is centered on the parent from the text's measured bounds, so the parent must
        // already be laid out. Example: bounds 300x80 in a 1080x1920 parent give (390, 920, 690,
        // 1000).
        mainRect.set(
                parent.getWidth() / 2f - textRect.width() / 2f,
                parent.getHeight() / 2f - textRect.height() / 2f,
                parent.getWidth() / 2f + textRect.width() / 2f,
                parent.getHeight() / 2f + textRect.height() / 2f);

        // The delete handle spans 2 * BTN_WIDTH to the left of mainRect.left and BTN_WIDTH above
        // and below its top; the rotate handle is centered on the bottom-right corner.
        deleteRect = new RectF(mainRect.left - BTN_WIDTH * 2, mainRect.top - BTN_WIDTH, mainRect.left, mainRect.top + BTN_WIDTH);
        rotateRect = new RectF(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH, mainRect.right + BTN_WIDTH, mainRect.bottom + BTN_WIDTH);
    }

    //设置显示文本
    public void setText(String text, View parent) {
        // Measured with the current text before it is replaced, so the ratio reflects only the
        // text change. Example: old width 200 px and new width 300 px scale mainRect by 1.5. The
        // draw scale is left alone because drawText already uses the new text's width.
        float oldTextWidth = textPaint.measureText(this.text);

        this.text = text;
        float scale = textPaint.measureText(text) / oldTextWidth;
        TpRectUtil.scaleRect(mainRect, scale);

        // Handles are rebuilt rather than offset, because mainRect's corners moved with the
        // resize.
        deleteRect = new RectF(mainRect.left - BTN_WIDTH * 2, mainRect.top - BTN_WIDTH, mainRect.left, mainRect.top + BTN_WIDTH);
        rotateRect = new RectF(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH, mainRect.right + BTN_WIDTH, mainRect.bottom + BTN_WIDTH);
    }


    //设置文本段落显示内容
    public void setText(String text, View parent, FontEnum font, int textColor) {
        // The old width is measured before the new typeface is set, so the ratio covers both the
        // text and the font change.
        float oldTextWidth = textPaint.measureText(this.text);
        if (font != null) {
            textFont = font;
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), font.getFontName());
            textPaint.setTypeface(typeface);
            textStrokePaint.setTypeface(typeface);
        }
        textPaint.setColor(textColor);

        this.text = text;
        float scale = textPaint.measureText(text) / oldTextWidth;
        TpRectUtil.scaleRect(mainRect, scale);

        deleteRect = new RectF(mainRect.left - BTN_WIDTH * 2, mainRect.top - BTN_WIDTH, mainRect.left, mainRect.top + BTN_WIDTH);
        rotateRect = new RectF(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH, mainRect.right + BTN_WIDTH, mainRect.bottom + BTN_WIDTH);
    }


    //设置文本段落颜色
    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
    }

    //设置字号
    public void setTextSize(Context context, int textSize) {
        // Width is measured before the size change to form the ratio; going from 40sp to 60sp
        // grows it, and so mainRect, by about 1.5. The stroke paint gets the same size so the
        // outline matches the fill, and the passed context, not the stored one, converts sp.
        float oldTextWidth = textPaint.measureText(text);

        int size = TpSizeUtil.sp2px(context, textSize);
        textPaint.setTextSize(size);
        textStrokePaint.setTextSize(size);
        float scale = textPaint.measureText(text) / oldTextWidth;
        TpRectUtil.scaleRect(mainRect, scale);

        deleteRect = new RectF(mainRect.left - BTN_WIDTH * 2, mainRect.top - BTN_WIDTH, mainRect.left, mainRect.top + BTN_WIDTH);
        rotateRect = new RectF(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH, mainRect.right + BTN_WIDTH, mainRect.bottom + BTN_WIDTH);
    }

    //设置是否显示边框
    public void setEnableFrame(boolean enableFrame) {
        this.enableFrame = enableFrame;
    }

    public String getText() {
        return text;
    }

    public void setStroke(boolean stroke) {
        isStroke = stroke;
    }

    //设置字体描边
    public void setStrokeWidth(Context context, int strokeWidth) {
        this.strokeWidth = strokeWidth;
        textStrokePaint.setStrokeWidth(TpSizeUtil.dp2px(context, strokeWidth));
    }

    public void onDraw(Canvas canvas) {
        onDrawText(canvas);

        // Only the handles are drawn here; onDrawText can be called alone to render just the text
        // layer.
        if (enableFrame) {
            int count = canvas.save();
            canvas.rotate(rotateAngle, mainRect.centerX(), mainRect.centerY());
            canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
            canvas.drawBitmap(rotateBitmap, null, rotateRect, null);
            canvas.restoreToCount(count);
        }
    }

    //单独绘制文本图层
    public void onDrawText(Canvas canvas) {
        int count = canvas.save();
        // Rotation and the uniform scale both pivot on mainRect's center, so the text turns and
        // grows in place.
        canvas.rotate(rotateAngle, mainRect.centerX(), mainRect.centerY());
        canvas.scale(scale, scale, mainRect.centerX(), mainRect.centerY());
        // The outline is drawn first and the fill over it, so only the part of the stroke outside
        // the glyphs stays visible.
        if (isStroke) {
            canvas.drawText(text, mainRect.centerX(), mainRect.centerY(), textStrokePaint);
        }
        // With Align.CENTER, x is the horizontal center; y is the baseline, so the glyphs sit
        // above the rect's vertical center.
        canvas.drawText(text, mainRect.centerX(), mainRect.centerY(), textPaint);
        canvas.restoreToCount(count);
    }

    public boolean isDelete(float x, float y) {
        PointF localPoint = new PointF(x, y);
        // The touch point is turned back by -rotateAngle about the center into the unrotated frame
        // the rects are stored in.
        TpRectUtil.rotatePoint(localPoint, mainRect.centerX(), mainRect.centerY(), -rotateAngle);
        return deleteRect.contains(localPoint.x, localPoint.y);
    }

    public boolean isRotate(float x, float y) {
        PointF localPoint = new PointF(x, y);
        TpRectUtil.rotatePoint(localPoint, mainRect.centerX(), mainRect.centerY(), -rotateAngle);
        return rotateRect.contains(localPoint.x, localPoint.y);
    }

    public boolean isMove(float x, float y) {
        PointF localPoint = new PointF(x, y);
        TpRectUtil.rotatePoint(localPoint, mainRect.centerX(), mainRect.centerY(), -rotateAngle);
        return mainRect.contains(localPoint.x, localPoint.y);
    }

    //移动item
    public void translate(float dx, float dy) {
        mainRect.offset(dx, dy);
        deleteRect.offset(dx, dy);
        rotateRect.offset(dx, dy);
    }

    //旋转和缩放
    public void rotateAndScale(float dx, float dy) {
        // Same vector comparison as the bitmap sticker. Example: handle vector (0, 80) dragged by
        // (-80, 0) becomes (-80, 80): lengths 80 and 113.1 give scale 1.414, cosine 0.707 gives 45
        // degrees, and cross product 0 * 80 - (-80) * 80 = 6400 > 0 makes it +45.
        float centerX = mainRect.centerX();
        float centerY = mainRect.centerY();
        PointF newCenterXY = new PointF(rotateRect.centerX(), rotateRect.centerY());
        TpRectUtil.rotatePoint(newCenterXY, mainRect.centerX(), mainRect.centerY(), rotateAngle);
        float oldx = newCenterXY.x;
        float oldy = newCenterXY.y;

        float x1 = oldx - centerX;
        float y1 = oldy - centerY;
        float x2 = oldx + dx - centerX;
        float y2 = oldy + dy - centerY;

        float length1 = (float) Math.sqrt(x1 * x1 + y1 * y1);
        float length2 = (float) Math.sqrt(x2 * x2 + y2 * y2);

        float scale = length2 / length1;
        this.scale *= scale;
        // Steps that would take the total scale under MIN_SCALE are undone and lose their rotation
        // too.
        if (this.scale < MIN_SCALE) {
            this.scale /= scale;
            return;
        }

        // Rounding can push the cosine just past ±1, where acos gives NaN, so the step is then
        // skipped and its scale undone.
        double a = (x1 * x2 + y1 * y2) / (length1 * length2);
        if (a > 1 || a < -1) {
            this.scale /= scale;
            return;
        }

        float rotate = (x1 * y2 - x2 * y1) > 0 ? 1 : -1;
        float angle = (float) (rotate * Math.toDegrees(Math.acos(a)));
        rotateAngle += angle;

        // mainRect is resized by the step's factor so the hit tests track the drawn size, while
        // the text itself grows through the scale field at draw time.
        TpRectUtil.scaleRect(mainRect, scale);
        // The handles keep their size and are only moved back onto the resized corners.
        deleteRect.offsetTo(mainRect.left - BTN_WIDTH * 2, mainRect.top - BTN_WIDTH);
        rotateRect.offsetTo(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH);
    }
}
