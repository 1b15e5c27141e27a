/*
 * Writes pictures into filesDir/pictures under names built from a kind and the current time in
 * milliseconds. Encoding and copying both take their target from newFile, which picks a name not
 * yet taken.
 */
package com.example.module_hzd_host.utils

import android.graphics.Bitmap
import com.fwlst.lib_base.BaseApplication
import java.io.File

/**
 * Saves the app's pictures (work reports, water photos, measure photos) into a folder of their own,
 * outside the app folder that the measuring camera clears of .jpg files, each under a name made of
 * its kind and the time it was saved.
 */
object PhotoSaveUtil {

    /** Writes the collage as a JPEG; throws when it cannot be written. */
    fun saveWorkPuzzlePhoto(bitmap: Bitmap): File {
        val file = newFile("工作汇报")
        // Quality 95; use closes the stream even when compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** Copies the captured photo under the water template's name; null when it cannot be read. */
    fun saveWaterPhoto(savedPath: String, waterName: String): File? = copy(File(savedPath), waterName)

    /** Copies the measure photo; null when it cannot be read. */
    fun saveMeasurePhoto(photoFile: File): File? = copy(photoFile, "测量")

    private fun copy(source: File, kind: String): File? {
        if (!source.isFile) return null
        // copyTo refuses to overwrite, and any failure, such as a full disk, yields null.
        return runCatching { source.copyTo(newFile(kind)) }.getOrNull()
    }

    private fun newFile(kind: String): File {
        val dir = File(BaseApplication.getApplication().filesDir, "pictures").apply { mkdirs() }
        var time = System.currentTimeMillis()
        // Steps the time until the name is free, e.g. if 测量_1000.jpg exists, 测量_1001.jpg is used.
        while (File(dir, "${kind}_$time.jpg").exists()) time++
        return File(dir, "${kind}_$time.jpg")
    }
}
