/*
 * Wraps the FileDownloader library to fetch a URL into a given file and report the result through
 * a (success, path) callback. The constructor sets up the library with the context, then
 * downLoadFile builds a task whose listener decides what to report. Plain files report their saved
 * path. Zip files are first checked so that no entry resolves outside their folder, then extracted
 * beside the archive on a new thread, reporting the first extracted file.
 */
package com.zaltabex.lutfilter.download

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ZipUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.util.zip.ZipFile
import kotlin.concurrent.thread

class DownloadManager( context: Context ) {


    init {
       FileDownloader.setup(context)
    }

    /**
     * Returns the configured task without calling start on it, so nothing downloads until the
     * caller starts it; the callback may run on the listener thread or on the unzip thread.
     */
    fun downLoadFile(downloadUrl: String, saveFile: File, downloadCallback: (Boolean, String) -> Unit):BaseDownloadTask {
        return FileDownloader.getImpl().create(downloadUrl)
            .setPath(saveFile.path)
            .setListener(object : FileDownloadListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                // Failures are logged and reported to the caller as (false, "").
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    LogUtils.e(e)
                    downloadCallback.invoke(false, "")
                }

                override fun completed(task: BaseDownloadTask) {
                    // zip archives are unpacked off the listener thread
                    if (saveFile.path.endsWith("zip", true)) {
                        thread {
                            unzipToFolder(saveFile, downloadCallback)
                        }
                    } else {
                        downloadCallback.invoke(true, saveFile.path)
                    }
                }

                override fun warn(task: BaseDownloadTask?) {

                }

            })
    }

    private fun unzipToFolder(saveFile: File, downloadCallback: (Boolean, String) -> Unit) {
        try {
            // Every entry is checked before anything is written, so one entry pointing outside the
            // folder stops the whole extraction.
            if (!entriesStayInside(saveFile, saveFile.absoluteFile.parentFile)) {
                downloadCallback.invoke(false, "")
                return
            }
            val fileList = ZipUtils.unzipFile(saveFile, saveFile.parentFile)
            if (fileList != null && fileList.size > 0) {
                downloadCallback.invoke(true, fileList[0].absolutePath)
            } else {
                downloadCallback.invoke(false, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            downloadCallback.invoke(false, "")
        }
    }

    private fun entriesStayInside(zip: File, destDir: File): Boolean {
        val base = destDir.canonicalFile
        // The trailing separator keeps a sibling such as /data/lutsx from passing as inside
        // /data/luts; an entry "../y.cube" resolves to /data/y.cube and fails.
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries().asSequence()) {
                val target = File(base, entry.name).canonicalFile
                if (target != base && !target.path.startsWith(prefix)) {
                    return false
                }
            }
        }
        return true
    }

}
