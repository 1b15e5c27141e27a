/*
 * Lets a BaseActivity import an image, either from the camera or from the gallery, and passes it
 * to the action callback as a local file path. Both routes end in the same cacheFile: the camera
 * writes into it through its content uri, and a gallery pick is copied into it, so each successful
 * import overwrites the previous one. The result launchers are registered in the constructor, so
 * an instance must be created before the activity reaches STARTED. Callers set action and then
 * call showPickPicDialog; each branch requests permissions first and launches only when all of
 * them are granted.
 */
package com.zaltabex.lutfilter.util

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import com.zaltabex.lutfilter.extension.copyFileToCacheDir
import com.norrora.tookit.file.IFileType
import com.norrora.tookit.file.IFileUtils
import com.jtkj.common.mvvm.base.BaseActivity
import com.jtkj.common.mvvm.dialog.CommonTipsDialog
import com.jtkj.common.mvvm.utils.BaseConfigFileProvider

class FilterUseUtils(activity: BaseActivity) {
    private val context = activity
    /**
     * One PNG file per instance, created when the helper is built and reused by every import.
     */
    private val cacheFile = IFileUtils.getInstance().createFile(IFileType.PNG)
    private var uri: Uri? = null
    /**
     * TakePicture reports only success or failure; the photo lands in cacheFile because the launch
     * passes uri, which points there.
     */
    private val takePictureLauncher =
        activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                action?.invoke(cacheFile.absolutePath)
            }
        }
    private val pickPictureLauncher =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == RESULT_OK) {
                // The picked URI stays local, so uri keeps the camera's output target.
                var picked = uri
                result.data?.let {
                    picked = it.data
                }
                // Copies the picked content into cacheFile, so action gets a file path rather than
                // a content URI; a failed copy calls no action.
                if (context.copyFileToCacheDir(cacheFile, picked!!))
                    action?.invoke(cacheFile.absolutePath)
            }
        }
    var action: ((String) -> Unit)? = null

    init {
        // uri has to be set before fromCamera runs, because TakePicture writes the photo to this
        // content URI for cacheFile.
        uri = BaseConfigFileProvider.getUriForFile(
            context, context.packageName + ".fileProvider", cacheFile
        )
    }

    fun showPickPicDialog() {
        val dialog =
            CommonTipsDialog(context, "请选择导入图片", "相册导入", "拍照导入")
        dialog.setAutoDismiss(true)
        // The cancel button opens the album and the confirm button opens the camera; auto-dismiss
        // closes the dialog after either one.
        dialog.setCancelListener { fromAlbum() }
        dialog.setConfirmListener { fromCamera() }
        dialog.show()
    }

    private fun fromCamera() {
        // From Android 13 (TIRAMISU), image reads use READ_MEDIA_IMAGES, while older versions ask
        // for the legacy storage pair; CAMERA is requested in both cases.
        val permissions = if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        }
        PermissionUtil.requestPermissions(
            context,
            permissions
        ) { allGranted, grantedList, deniedList ->
            if (allGranted) {
                takePictureLauncher.launch(uri)
            }
        }
    }

    private fun fromAlbum() {
        val permissions = if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        PermissionUtil.requestPermissions(
            context,
            permissions
        ) { allGranted, grantedList, deniedList ->
            if (allGranted) {
                pickPictureLauncher.launch(getPickImageIntent())
            }
        }
    }

    private fun getPickImageIntent(): Intent {
        // ACTION_PICK over the external images collection; the chosen item's content URI comes
        // back as the result Intent's data.
        val intent = Intent(Intent.ACTION_PICK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //设置临时读权限，保证接收方能够读取
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        return intent
    }
}
