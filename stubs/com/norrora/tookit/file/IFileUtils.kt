// Stand-in for the maker's private library com.norrora.tookit (not published): the app's file
// helper, working in one app directory under the app-specific storage.
package com.norrora.tookit.file

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.fwlst.lib_base.BaseApplication
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

class IFileUtils private constructor() {
    private val sequence = AtomicInteger()

    /**
     * The app directory, without a trailing slash: "app" under getExternalFilesDir(null), or under
     * filesDir when there is no external storage. Made again if it was deleted.
     */
    val appDir: String
        get() = dir().absolutePath

    /** The decoded image, or null when the file is missing or not an image. */
    fun readBitmapByPath(path: String): Bitmap? =
        if (File(path).isFile) BitmapFactory.decodeFile(path) else null

    /** Saves to the shared Pictures album under a new name; returns its Uri or null. */
    fun saveBitmap2Gallery(bitmap: Bitmap, type: IImageType): Uri? =
        bitmap.saveToAlbum(BaseApplication.getApplication(), newName(type.extension))

    /** Writes a JPEG under a new name in appDir and returns its absolute path. */
    fun saveBitmap2Jpg(bitmap: Bitmap): String {
        val file = File(dir(), newName("jpg"))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }

    /** A new, not yet existing file in appDir with the type's extension. */
    fun createFile(type: IFileType): File = File(dir(), newName(type.extension))

    private fun dir(): File {
        val app = BaseApplication.getApplication()
        return File(app.getExternalFilesDir(null) ?: app.filesDir, "app").apply { mkdirs() }
    }

    private fun newName(extension: String) =
        "IMG_${System.currentTimeMillis()}_${sequence.incrementAndGet()}.$extension"

    companion object {
        private val shared by lazy { IFileUtils() }

        @JvmStatic
        fun getInstance(): IFileUtils = shared
    }
}
