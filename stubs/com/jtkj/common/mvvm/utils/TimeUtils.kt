// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): its time helper.
package com.jtkj.common.mvvm.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** The current local time as "yyyyMMdd_HHmmss", safe inside file names. */
    @JvmStatic
    fun currentTimeString(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
}
