// Stand-in for the maker's private library com.fwlst.lib_base (not published): its permission
// helper. Asks through the platform API and runs the callback once everything is granted.
package com.fwlst.lib_base.utils.permissionUtilXX

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

object AllowPermissionUseCase {
    private val LOCATION = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    private val requestKeys = AtomicInteger()

    /** purpose only names the request. */
    @JvmStatic
    operator fun invoke(activity: Activity, permissions: List<String>, purpose: String, onGranted: () -> Unit) =
        request(activity, permissions, "", onGranted)

    /** Asks directly (no preview dialog); desc is shown as a toast if a permission is refused. */
    @JvmStatic
    fun requestWithPreviewDialogMulti(
        activity: Activity, permissions: List<String>, title: String, desc: String, onGranted: () -> Unit
    ) = request(activity, permissions, desc, onGranted)

    @JvmStatic
    fun useLocation(fragment: Fragment, title: String, desc: String, onGranted: () -> Unit) =
        request(fragment.requireActivity(), LOCATION, desc, onGranted)

    @JvmStatic
    fun useLocation(activity: Activity, title: String, desc: String, onGranted: () -> Unit) =
        request(activity, LOCATION, desc, onGranted)

    @JvmStatic
    fun useCamera(activity: Activity, onGranted: () -> Unit) =
        request(activity, listOf(Manifest.permission.CAMERA), "", onGranted)

    @JvmStatic
    fun useGallery(activity: Activity, title: String, desc: String, onGranted: () -> Unit) {
        val read = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        request(activity, listOf(read), desc, onGranted)
    }

    /**
     * Already granted: onGranted runs at once, before this returns. Otherwise the missing ones are
     * requested, and onGranted runs when the answer grants them all.
     */
    private fun request(activity: Activity, permissions: List<String>, refusedTip: String, onGranted: () -> Unit) {
        val missing = permissions.filter { !isGranted(activity, it) }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        if (activity !is ComponentActivity) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 0)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "AllowPermissionUseCase#" + requestKeys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            if (missing.all { result[it] == true || isGranted(activity, it) }) {
                onGranted()
            } else if (refusedTip.isNotBlank()) {
                Toast.makeText(activity, refusedTip, Toast.LENGTH_SHORT).show()
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    private fun isGranted(activity: Activity, permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
