/*
 * Callers pass an activity, the permission names and a three-argument callback; the array is
 * spread into PermissionX's vararg, and the result of its request is forwarded unchanged.
 */
package com.zaltabex.lutfilter.util

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** Asks for runtime permissions through PermissionX and hands its answer to the callback. */
object PermissionUtil {
    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        callback: (allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) -> Unit
    ) {
        PermissionX.init(activity).permissions(*permissions)
            .request { allGranted, grantedList, deniedList -> callback(allGranted, grantedList, deniedList) }
    }
}
