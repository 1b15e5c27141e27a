/*
 * Sets an activity's status bar to a given colour, darkened toward black by an amount from 0 to
 * 255.
 */
package com.example.module_hzd_host.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

/** Colours the status bar. */
public class StatusBarUtil {
    /** color darkened by statusBarAlpha (0 keeps it, 255 makes it black). */
    public static void setColor(Activity activity, @ColorInt int color, @IntRange(from = 0, to = 255) int statusBarAlpha) {
        // The bar colour only takes effect with this flag set and translucency cleared.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    private static int calculateStatusColor(@ColorInt int color, int alpha) {
        // Scales each channel and rounds, e.g. red 200 with alpha 51 gives 200 × 0.8 = 160; the
        // result is opaque.
        float a = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
    }
}
