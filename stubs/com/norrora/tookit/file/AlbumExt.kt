// Stand-in for the maker's private library com.norrora.tookit (not published): saving a bitmap to
// the shared Pictures album.
package com.norrora.tookit.file

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the bitmap to Pictures as fileName: PNG when the name ends in ".png", JPEG otherwise.
 * On Android 10+ through MediaStore; before that as a file in the public Pictures folder that is
 * then registered with MediaStore. Returns the album Uri, or null when it could not be written.
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? {
    val png = fileName.endsWith(".png", ignoreCase = true)
    val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
    }
    val resolver = context.contentResolver
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val written = runCatching {
            resolver.openOutputStream(uri)?.use { compress(format, 100, it) } ?: false
        }.getOrDefault(false)
        if (!written) resolver.delete(uri, null, null)
        return if (written) uri else null
    }
    @Suppress("DEPRECATION")
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val file = File(dir.apply { mkdirs() }, fileName)
    val written = runCatching { FileOutputStream(file).use { compress(format, 100, it) } }.getOrDefault(false)
    if (!written) return null
    @Suppress("DEPRECATION")
    values.put(MediaStore.Images.Media.DATA, file.absolutePath)
    return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
}
