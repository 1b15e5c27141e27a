/*
 * Lists the images this app saved to shared Pictures storage and publishes them to a LiveData, and
 * shows a captured GPU-filtered frame in a photo view, scaled down to fit. Both jobs call
 * viewModelScope.launch with this class's own coroutine context, so they run on the IO dispatcher
 * under its SupervisorJob. Below Android Q the list is read straight from the public Pictures
 * directory; from Q on it comes from a MediaStore query.
 */
package com.zaltabex.lutfilter.activity

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lutfilter.eitity.ImageBean
import com.github.chrisbanes.photoview.PhotoView

import java.io.File

import jp.co.cyberagent.android.gpuimage.GPUImageView

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PictureEditorViewModel2(val context: Context) : ViewModel(), CoroutineScope by CoroutineScope(
    SupervisorJob() + Dispatchers.IO
) {

    /**
     * 相册列表
     */
    val albumListLiveData: MutableLiveData<List<ImageBean>> by lazy { MutableLiveData() }

    /**
     * 查询应用下创建的存储文件
     */
    fun queryAlbums() = viewModelScope.launch(coroutineContext) {
        try {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val listFiles = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}").listFiles()
                // listFiles returns null when the directory is missing or unreadable; the LiveData
                // is then left unchanged.
                if (listFiles == null) {
                    return@launch
                }
                val images = ArrayList<ImageBean>()
                //遍历图片文件目录将文件信息填充到imageBean上返回
                listFiles.let {
                    it.filter {
                        // Matching is on the whole path and ignores case, so
                        // ".../Pictures/Picture_Edit_3.jpg" is kept.
                        it.absolutePath.contains("picture_edit_",true)
                    }.forEach {
                        // Each file is exposed through a content URI under the authority
                        // packageName + ".fileProvider", rather than as a raw file path.
                        var uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", it)
                        val imageBean =  ImageBean(it.name, uri,  it.lastModified())
                        images.add(imageBean)
                    }
                }
                LogUtils.d(images)
                // postValue is used because this code runs on an IO thread, not the main thread.
                albumListLiveData.postValue(images)
            } else {
                // Rows are sorted by DATE_MODIFIED descending, so the newest image comes first.
                val projection =
                    arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED)

                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                ).use { cursor ->
                    if (cursor == null) return@launch
                    val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val nameColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                    val dateColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                    val tempFiles: MutableList<ImageBean> = ArrayList()
                    while (cursor.moveToNext()) {
                        if (nameColumn == -1) continue
                        val name: String = cursor.getString(nameColumn)
                        if (name.contains("picture_edit_",true)) {
                            val id = cursor.getLong(idColumn)
                            val uri: Uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )
                            // MediaStore DATE_MODIFIED is in seconds, while File.lastModified in
                            // the pre-Q branch is in milliseconds.
                            val lastTime = cursor.getLong(dateColumn)
                            tempFiles.add(ImageBean(name, uri, lastTime))
                        }
                    }
                    LogUtils.d(tempFiles)
                    albumListLiveData.postValue(tempFiles)
                }
            }
        } catch (ex: Throwable) {
            // Any failure is only logged, and observers keep the previous list.
            LogUtils.d("queryAlbumByPackageName-->" + ex.message)
        }
    }

    fun applyFilter(ivGpuimage: PhotoView, gpuimage: GPUImageView) = viewModelScope.launch(coroutineContext) {
        try {
            // capture renders the view's current filtered image into a new Bitmap.
            var bitmap = gpuimage.capture()
            val containerWidth = ivGpuimage.width
            val containerHeight = ivGpuimage.height
            if (bitmap.width > containerWidth || bitmap.height > containerHeight) {
                // Taking the smaller ratio fits both sides and keeps the aspect ratio: a 2000x1000
                // capture in a 1000x800 view gives min(0.5, 0.8) = 0.5, so the result is 1000x500.
                val scale = min(containerWidth.toFloat()/bitmap.width,containerHeight.toFloat()/bitmap.height)
                bitmap = getScaleBitmap(bitmap, scale)
            }
            // The view must be updated on the main thread. This child coroutine inherits the
            // parent job.
            launch(Dispatchers.Main) {
                ivGpuimage.setImageBitmap(bitmap)
            }
        } catch (e: Throwable) {
            // 截图或缩放失败时保持原图不变
        }
    }

    /**
     * 缩放操作，缩放图片
     * @param bmp 原图bitmap
     * @return 缩放后的图片bitmap
     */
    private fun getScaleBitmap(bmp: Bitmap, scale: Float): Bitmap {
        val matrix = Matrix()
        matrix.postScale(scale, scale);
        // Passing false as the filter argument turns off bilinear filtering while scaling.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
    }
}
