/*
 * Holds one bitmap sticker on a parent view: its unrotated bounds, a delete handle on the top-left
 * corner, a rotate handle on the bottom-right and a Matrix mapping the bitmap to the screen. A
 * touch handler tests a point with isDelete, isRotate or isMove, then calls translate or
 * rotateAndScale with the finger's movement; both keep the matrix and the three rects in step.
 * Rotation is held as an angle, applied by onDraw and the hit tests about the sticker center.
 */
package com.zaltabex.lutfilter.eitity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.zaltabex.lutfilter.R;
import com.zaltabex.lutfilter.util.TpRectUtil;
import com.zaltabex.lutfilter.util.TpSizeUtil;

//贴纸item
public class StickerItem {
    private Bitmap bitmap;
    private static final float MIN_SCALE = 0.2f;
    private Paint paint = new Paint();
    private float rotateAngle;

    private RectF mainRect;//主位置
    private Matrix matrix;

    private RectF deleteRect;//删除按钮位置
    private RectF rotateRect;//旋转按钮位置

    private int BTN_WIDTH;//按钮宽高

    private Bitmap deleteBitmap;
    private Bitmap rotateBitmap;

    private boolean enableFrame = true;
    private float scale = 1f;

    /**
     * The parent must already be measured, since its size places the sticker. Example: an 800x600
     * bitmap in a 1080x1920 parent gets width min(800, 540) = 540, height 600 * 540 / 800 = 405
     * and top-left (270, 758), so mainRect is (270, 758, 810, 1163).
     */
    public StickerItem(Context context, Bitmap bitmap, View parent) {
        this.bitmap = bitmap;

        deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.module_picture_editor_delete);
        rotateBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.module_picture_editor_rotate);

        BTN_WIDTH = TpSizeUtil.dp2px(context, 16);
        paint.setColor(0xff888888);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(TpSizeUtil.sp2px(context, 2));

        // 初始状态显示在中心
        int bitmapWidth = Math.min(bitmap.getWidth(), parent.getWidth() >> 1);
        int bitmapHeight = bitmap.getHeight() * bitmapWidth / bitmap.getWidth();
        int screenX = parent.getWidth() / 2 - bitmapWidth / 2;
        int screenY = parent.getHeight() / 2 - bitmapHeight / 2;
        mainRect = new RectF(screenX, screenY, screenX + bitmapWidth, screenY + bitmapHeight);

        matrix = new Matrix();
        // Translate first, then scale about the new top-left, so the bitmap's origin stays on
        // mainRect's corner while it shrinks to fit; in the example both factors are 0.675.
        matrix.postTranslate(mainRect.left, mainRect.top);
        matrix.postScale(bitmapWidth / (float) bitmap.getWidth(), bitmapHeight / (float) bitmap.getHeight(), mainRect.left, mainRect.top);


        deleteRect = new RectF(mainRect.left - BTN_WIDTH, mainRect.top - BTN_WIDTH, mainRect.left + BTN_WIDTH, mainRect.top + BTN_WIDTH);
        rotateRect = new RectF(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH, mainRect.right + BTN_WIDTH, mainRect.bottom + BTN_WIDTH);
   }

    //移动item
    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        mainRect.offset(dx, dy);
        deleteRect.offset(dx, dy);
        rotateRect.offset(dx, dy);
    }

    //旋转和缩放
    public void rotateAndScale(float dx, float dy) {
        // Scales and turns the sticker about its center by comparing the rotate handle's vector
        // from the center before and after moving by (dx, dy). Example: handle at (100, 0) from
        // center, drag (0, 100): lengths 100 and 141.4 give scale 1.414, cosine 0.707 gives 45
        // degrees, and the positive cross product makes it +45.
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
        // The total scale may not drop below MIN_SCALE; such a step is undone and also loses its
        // rotation.
        if (this.scale < MIN_SCALE) {
            this.scale /= scale;
            return;
        }

        // Cosine of the turn angle. Rounding can push it just outside [-1, 1], where acos returns
        // NaN, so the step is skipped and its scale undone.
        double a = (x1 * x2 + y1 * y2) / (length1 * length2);
        if (a > 1 || a < -1) {
            this.scale /= scale;
            return;
        }

        float rotate = (x1 * y2 - x2 * y1) > 0 ? 1 : -1;
        float angle = (float) (rotate * Math.toDegrees(Math.acos(a)));

        rotateAngle += angle;

        // mainRect and the handles stay axis-aligned; only the matrix takes the rotation, while
        // onDraw and the hit tests apply rotateAngle themselves.
        matrix.postScale(scale, scale, mainRect.centerX(), mainRect.centerY());
        TpRectUtil.scaleRect(mainRect, scale);
        rotateRect.offsetTo(mainRect.right - BTN_WIDTH, mainRect.bottom - BTN_WIDTH);
        deleteRect.offsetTo(mainRect.left - BTN_WIDTH, mainRect.top - BTN_WIDTH);

        matrix.postRotate(angle, mainRect.centerX(), mainRect.centerY());
    }

    public boolean isDelete(float x, float y) {
        PointF localPoint = new PointF(x, y);
        // Turning the touch point back by -rotateAngle about the center puts it in the unrotated
        // frame the rects are stored in, so a plain contains check works.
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

    //设置是否显示边框
    public void setEnableFrame(boolean enableFrame) {
        this.enableFrame = enableFrame;
    }

    public void onDraw(Canvas canvas) {
        //贴图
        canvas.drawBitmap(bitmap, matrix, null);

        //边框
        if (enableFrame) {
            // The frame and handles need this rotated canvas because their rects are unrotated;
            // the bitmap does not, as its matrix already carries the rotation. restoreToCount
            // keeps the rotation from reaching later drawing.
            int count = canvas.save();
            canvas.rotate(rotateAngle, mainRect.centerX(), mainRect.centerY());
            canvas.drawRect(mainRect, paint);

            canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
            canvas.drawBitmap(rotateBitmap, null, rotateRect, null);
            canvas.restoreToCount(count);
        }
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
