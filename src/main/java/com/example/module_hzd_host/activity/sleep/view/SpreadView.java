/*
 * Animates rings that grow out of a fixed centre circle and fade as they grow. The rings list
 * holds each ring's growth beyond the centre radius. Every draw paints the rings, advances each by
 * distance, adds a ring when the newest is far enough out and drops the oldest past the limit. It
 * then schedules the next draw while the view is shown.
 */
package com.example.module_hzd_host.activity.sleep.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.example.module_hzd_host.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A filled centre circle with rings spreading out from it: a new ring starts every spread_distance
 * pixels of growth, each grows to spread_max_radius while fading out; redrawn every
 * spread_delay_milliseconds while shown.
 */
public class SpreadView extends View {
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint spreadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float maxRadius;
    private final int distance;
    private final int delayMilliseconds;
    /**
     * Growth past radius for each ring, oldest first.
     */
    private final List<Float> rings = new ArrayList<>();

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpreadView);
        radius = a.getInt(R.styleable.SpreadView_spread_radius, 100);
        maxRadius = a.getInt(R.styleable.SpreadView_spread_max_radius, 300);
        centerPaint.setColor(a.getColor(R.styleable.SpreadView_spread_center_color, Color.parseColor("#4D85FF")));
        spreadPaint.setColor(a.getColor(R.styleable.SpreadView_spread_spread_color, Color.parseColor("#804D85FF")));
        // Held at 1 or more so rings always move.
        distance = Math.max(1, a.getInt(R.styleable.SpreadView_spread_distance, 5));
        delayMilliseconds = a.getInt(R.styleable.SpreadView_spread_delay_milliseconds, 50);
        a.recycle();
        rings.add(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int baseAlpha = Color.alpha(spreadPaint.getColor());
        for (int i = 0; i < rings.size(); i++) {
            float grown = rings.get(i);
            // Alpha falls linearly over the span; with radius 100 and max 300, a ring grown 50
            // draws at 0.75 of the base alpha.
            float fraction = grown / (maxRadius - radius);
            spreadPaint.setAlpha((int) (baseAlpha * Math.max(0f, 1f - fraction)));
            canvas.drawCircle(cx, cy, radius + grown, spreadPaint);
            // Each draw advances the rings, so any extra redraw also speeds them up.
            rings.set(i, grown + distance);
        }
        spreadPaint.setAlpha(baseAlpha);
        // With distance 5, a new ring starts after 50 px, i.e. every 10 draws, or 500 ms at the
        // default delay.
        if (rings.get(rings.size() - 1) >= distance * 10) {
            rings.add(0f);
        }
        if (rings.get(0) > maxRadius - radius) {
            rings.remove(0);
        }
        // Drawn last, over the inner parts of the rings.
        canvas.drawCircle(cx, cy, radius, centerPaint);
        if (isShown()) {
            postInvalidateDelayed(delayMilliseconds);
        }
    }
}
