package com.example.module_hzd_host.utils

import android.graphics.Bitmap
import com.norrora.tookit.file.IFileUtils
import java.io.File

/**
 * Saves the app's pictures (work reports, water photos, measure photos) into the app folder, each
 * under a name made of its kind and the time it was saved.
 */
object PhotoSaveUtil {

    /** Writes the collage as a JPEG; throws when it cannot be written. */
    fun saveWorkPuzzlePhoto(bitmap: Bitmap): File {
        val file = newFile("工作汇报")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** Copies the captured photo under the water template's name; null when it cannot be read. */
    fun saveWaterPhoto(savedPath: String, waterName: String): File? = copy(File(savedPath), waterName)

    /** Copies the measure photo; null when it cannot be read. */
    fun saveMeasurePhoto(photoFile: File): File? = copy(photoFile, "测量")

    private fun copy(source: File, kind: String): File? {
        if (!source.isFile) return null
        return runCatching { source.copyTo(newFile(kind)) }.getOrNull()
    }

    private fun newFile(kind: String): File {
        var time = System.currentTimeMillis()
        while (File(IFileUtils.getInstance().appDir, "${kind}_$time.jpg").exists()) time++
        return File(IFileUtils.getInstance().appDir, "${kind}_$time.jpg")
    }
}
