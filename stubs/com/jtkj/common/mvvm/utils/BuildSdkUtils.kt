// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): its SDK level check.
package com.jtkj.common.mvvm.utils

import android.os.Build

object BuildSdkUtils {
    /** True on Android 10 (Q, API 29) and later, where files go to shared storage through MediaStore. */
    @JvmStatic
    fun isAndroidQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
