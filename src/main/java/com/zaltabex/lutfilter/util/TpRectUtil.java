/*
 * Static helpers that change Android rectangles and points in place: scaling a rectangle about its
 * own center, and rotating a point, or a rectangle's center, about a given pivot. Each call writes
 * its result back into the object passed in and returns nothing.
 */
package com.zaltabex.lutfilter.util;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class TpRectUtil {

    /**
     * Grows or shrinks the rectangle about its center by moving each edge half the size change;
     * for width 100 and scale 2, dw is 50, so left drops by 50 and right rises by 50, giving width
     * 200 with the same center.
     */
    public static void scaleRect(RectF rectF, float scale) {
        float w = rectF.width();
        float h = rectF.height();
        float dw = (scale * w - w) / 2;
        float dh = (scale * h - h) / 2;
        rectF.left -= dw;
        rectF.top -= dh;
        rectF.right += dw;
        rectF.bottom += dh;
    }

    public static void scaleRect(Rect rect, float scale) {
        RectF rectF = new RectF();
        rectF.set(rect);
        TpRectUtil.scaleRect(rectF, scale);
        // Scaling runs in float, and the int casts truncate toward zero, so odd results can lose
        // up to one pixel per edge.
        rect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
    }

    /**
     * Only the rectangle's center is rotated; width and height stay the same and the rectangle
     * stays axis-aligned.
     */
    public static void rotateRect(RectF rect, float centerX, float centerY, float degrees) {
        //第一步，将矩形中心点(x,y)相对于旋转中心(centerX,centerY)平移，使旋转中心位于(0,0);
        //第二步，将(x,y)按角度旋转，得到新的x和y，并平移回原坐标系;
        //第三步，用旋转后的中心点减去旋转前的中心点，得到矩形的偏移量
        float x = rect.centerX();
        float y = rect.centerY();//获得矩形中心点作为矩形的唯一标记
        //第1步
        x = x - centerX;
        y = y - centerY;
        //根据三角函数sin与cos的加法定理f(x+y)，展开得出x,y的新坐标与旋转角度与初始坐标的函数关系
        float newX = x * (float) Math.cos(Math.toRadians(degrees)) - y * (float) Math.sin(Math.toRadians(degrees));
        float newY = x * (float) Math.sin(Math.toRadians(degrees)) + y * (float) Math.cos(Math.toRadians(degrees));
        //第2步
        newX = newX + centerX;
        newY = newY + centerY;

        //第3步,将第2步得到的(newX,newY)减去旋转前的中心点，得出旋转前后对应的差位置
        rect.offset(newX - x - centerX, newY - y - centerY);
    }

    /**
     * With y pointing down on screen, positive degrees turn clockwise; rotating (10, 0) by 90
     * degrees about (0, 0) gives (0, 10).
     */
    public static void rotatePoint(PointF pointF, float centerX, float centerY, float degrees) {
        float newX = (pointF.x - centerX) * (float) Math.cos(Math.toRadians(degrees)) + centerX - (pointF.y - centerY) * (float) Math.sin(Math.toRadians(degrees));
        float newY = centerY + (pointF.y - centerY) * (float) Math.cos(Math.toRadians(degrees)) + (pointF.x - centerX) * (float) Math.sin(Math.toRadians(degrees));
        pointF.set(newX, newY);
    }
}
