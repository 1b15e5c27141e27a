// Stand-in for the maker's private library com.zaltabex.lib_pictureselect (not published): a photo
// picker on the platform's own picker (ACTION_GET_CONTENT) that hands back file paths.
package com.zaltabex.lib_pictureselect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class PhotoSelectorBuilder private constructor(private val activity: FragmentActivity) {
    private var mode = PhotoConfig.Mode.PHOTO
    private var copyToPrivate = false
    private var maxCount = 1
    private var minCount = 1

    fun mode(mode: PhotoConfig.Mode) = apply { this.mode = mode }

    /** true: every pick is copied into the app's files dir; false: only content Uris, into the cache dir. */
    fun isCopyToPrivate(copy: Boolean) = apply { copyToPrivate = copy }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun minCount(count: Int) = apply { minCount = count }

    /**
     * Opens the picker now. The listener gets at most maxCount paths, and is not called when the
     * picker is cancelled or fewer than minCount items were picked.
     */
    fun listener(listener: (List<SelectMediaEntity>) -> Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(mode.mimeType)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register(
            "PhotoSelectorBuilder#" + keys.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            val picked = pickedUris(result).take(maxCount).mapNotNull { toPath(it) }
            if (picked.isNotEmpty() && picked.size >= minCount) listener(picked.map { SelectMediaEntity(it) })
        }
        launcher.launch(intent)
    }

    private fun pickedUris(result: ActivityResult): List<Uri> {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return emptyList()
        val clip = data.clipData ?: return listOfNotNull(data.data)
        return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
    }

    /** A file path for the Uri; content is copied to a file. Null when it cannot be read. */
    private fun toPath(uri: Uri): String? {
        if (uri.scheme == "file" && !copyToPrivate) return uri.path
        val resolver = activity.contentResolver
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri)) ?: "jpg"
        val dir = if (copyToPrivate) activity.filesDir else activity.cacheDir
        val file = File(dir, "pick_${System.currentTimeMillis()}_${keys.incrementAndGet()}.$ext")
        return runCatching {
            resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }.getOrNull()
    }

    companion object {
        private val keys = AtomicInteger()

        @JvmStatic
        fun builder(activity: FragmentActivity) = PhotoSelectorBuilder(activity)
    }
}
