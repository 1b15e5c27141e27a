/*
 * Clears the app's cache folder and lists gallery images whose names contain "PICTURE_", reporting
 * results through two LiveData fields. Both public jobs are launched with this class's coroutine
 * context, so they run on Dispatchers.IO and must post results with postValue. clearCache resolves
 * the folder with getCacheDir, then sweeps it with clearCacheFolder. queryAlbumByPackageName scans
 * the public Pictures folder through FileProvider before Android Q, and queries MediaStore from Q
 * onward.
 */
package com.zaltabex.lutfilter

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() , CoroutineScope  {
    /**
     * SupervisorJob keeps one failed job from cancelling the other jobs started here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val albumListLiveData by lazy { MutableLiveData<List<Uri>>() }
    val textLiveData by lazy { MutableLiveData<String>() }

    /**
     * Passed to launch, this context's job and IO dispatcher replace those of viewModelScope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 清除缓存
     */
    fun clearCache(context: Context) = viewModelScope.launch(coroutineContext) {
        // The start message is posted before any disk work, so the UI can show progress at once.
        textLiveData.postValue(context.getString(R.string.module_picture_editor_clear_cache))
        kotlin.runCatching {
            val cacheFolder = File(getCacheDir(context))
            // The launch time is the cutoff: only entries last modified before it are deleted, so
            // files written during the sweep are kept.
            clearCacheFolder(cacheFolder, System.currentTimeMillis())
        }
            .onFailure {
                // Failure posts the same finish text as success, so the UI always gets a closing
                // message.
                textLiveData.postValue(context.getString(R.string.module_picture_editor_clear_finish))
            }
            .onSuccess {
                textLiveData.postValue(context.getString(R.string.module_picture_editor_clear_finish))
            }
    }

    /**
     * 拿到应用缓存路径
     */
    fun getCacheDir(context: Context): String{
        //如果SD卡存在
        val cacheDir =
            if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                //获取cache目录
                val externalCacheDir = context.externalCacheDir
                //如果返回有效值
                if (externalCacheDir?.exists() == true && externalCacheDir.isDirectory)
                    // The external cache is used only when storage is mounted and the folder
                    // exists as a directory; every other case falls back to internal cache.
                    externalCacheDir.path
                else //否则获取内部储存的cache目录
                    context.cacheDir.path
            } else // 如果连SDCard都没有，只能获取内部储存的cache目录
                context.cacheDir.path
        return cacheDir
    }

    /**
     * 清除文件，返回删除的数量；出错时停止并返回已删除的数量
     */
    fun clearCacheFolder(dir: File?, curTime: Long): Int {
        var deleteCount = 0
        // A null or non-directory argument deletes nothing and returns 0.
        if (dir != null && dir.isDirectory){
            try {
                dir.listFiles()?.run {
                    for (child in this){
                        if (child.isDirectory)
                            // The subfolder is emptied first, because File.delete fails on a
                            // non-empty directory; nested deletions add to this count, e.g. two
                            // old files inside give 2 here.
                            deleteCount += clearCacheFolder(child, curTime)
                        if (child.lastModified() < curTime){
                            if (child.delete())
                                deleteCount++
                        }
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        return deleteCount
    }
    /**
     * 查询包名相册
     */
    fun queryAlbumByPackageName(context: Context) = viewModelScope.launch(coroutineContext) {
        kotlin.runCatching {
                // Before Q, the public Pictures folder is read straight from the file system.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val picturesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString())
                    picturesDir.listFiles()?.also { pictureFiles ->
                        val listFiles = mutableListOf<Uri>()
                        pictureFiles.filter { picture ->
                            picture.absolutePath.contains("PICTURE_")
                        }.onEach {
                            // The authority must match a FileProvider declared with this exact
                            // name; any failure here ends the job in runCatching without posting a
                            // list.
                            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", it)
                            listFiles.add(uri)
                        }
                        LogUtils.d(listFiles)
                        // Posted only when listFiles returns an array, so an unreadable folder
                        // leaves the previous list.
                        albumListLiveData.postValue(listFiles)
                    }
                } else {
                    val projection = arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_ADDED,
                    )

                    // Rows come back newest first by DATE_ADDED, and the list keeps that order.
                    context.contentResolver
                        .query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            "${MediaStore.Images.Media.DATE_ADDED} DESC"
                        )?.use { cursor ->
                            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                            val displayNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                            val listFiles = mutableListOf<Uri>()
                            while (cursor.moveToNext()) {
                                if (displayNameColumn != -1 && cursor.getString(displayNameColumn).contains("PICTURE_")) {
                                    val id = cursor.getLong(idColumn)
                                    // Each image is addressed by a content URI built from its _ID,
                                    // not by a file path.
                                    val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                                    listFiles.add(contentUri)
                                }
                            }
                            LogUtils.d(listFiles)
                            albumListLiveData.postValue(listFiles)
                        }
                }

            }
            .exceptionOrNull()?.run {
                // Errors are only logged, so observers keep whatever list they had before.
                LogUtils.d("queryAlbumByPackageName-->${this.message}")
            }
    }
}
