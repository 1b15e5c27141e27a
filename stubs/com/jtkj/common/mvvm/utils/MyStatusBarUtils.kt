// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): its status bar
// helpers. The colour is a "#AARRGGBB"/"#RRGGBB" string.
package com.jtkj.common.mvvm.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object MyStatusBarUtils {
    /** Colours the status bar and makes its icons and text white (for dark screens). */
    @JvmStatic
    fun setStatusBarWhite(activity: Activity, color: String) = applyColor(activity, color, false)

    /** Colours the status bar and makes its icons and text dark (for light screens). */
    @JvmStatic
    fun setStatusBar(activity: Activity, color: String) = applyColor(activity, color, true)

    private fun applyColor(activity: Activity, color: String, darkIcons: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.parseColor(color)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}
