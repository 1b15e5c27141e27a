// Stand-in for the maker's private library com.fwlst.lib_base (not published): its status bar helper.
package com.fwlst.lib_base.utils

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat

object BaseUtils {
    /** Colours the status bar; a light colour gets dark icons, a dark one light icons. */
    @JvmStatic
    fun setStatusBar(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(color) > 0.5
    }
}
