/*
 * Resolves a picture's uri to a file path and returns an empty string whenever no path can be
 * found.
 */
package com.zaltabex.lutfilter.camera.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object CaptureUtils {
    /** The file path behind a saved picture's uri: file:// and plain paths as they are, content:// from MediaStore. */
    @JvmStatic
    fun getRealFilePath(context: Context, uri: Uri): String {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        // Asks for the DATA column of that uri; a null cursor, an empty result or a null value all
        // end in the empty string.
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0) ?: ""
        }
        return ""
    }
}
