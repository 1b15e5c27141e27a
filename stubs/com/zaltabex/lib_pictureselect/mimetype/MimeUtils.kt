// Stand-in for the maker's private library com.zaltabex.lib_pictureselect (not published): its
// MIME type lookup.
package com.zaltabex.lib_pictureselect.mimetype

import android.webkit.MimeTypeMap
import java.util.Locale

object MimeUtils {
    private val common = mapOf(
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
        "webp" to "image/webp", "bmp" to "image/bmp", "mp4" to "video/mp4", "zip" to "application/zip"
    )

    /** The MIME type for a file extension (with or without the dot), or null if unknown. */
    @JvmStatic
    fun guessMimeTypeFromExtension(extension: String): String? {
        val ext = extension.removePrefix(".").lowercase(Locale.ROOT)
        return common[ext] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }
}
