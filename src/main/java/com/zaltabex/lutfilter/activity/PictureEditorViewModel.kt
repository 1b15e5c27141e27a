/*
 * Flattens the edited picture into one PNG and then either shares it from the app cache or saves
 * it to the device's Pictures collection. The picture is the captured GPUImage frame with the
 * sticker, text-sticker and drawing layers painted over it. The work runs in a coroutine whose job
 * and dispatcher come from this object's own SupervisorJob plus Dispatchers.IO scope. Progress and
 * outcome reach the UI only through two LiveData fields, set with postValue because the code runs
 * off the main thread.
 */
package com.zaltabex.lutfilter.activity

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.core.view.drawToBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.zaltabex.lutfilter.util.ExportModuleUtils
import com.zaltabex.lutfilter.view.HuahuaView
import com.zaltabex.lutfilter.view.StickerView
import com.zaltabex.lutfilter.view.TextStickerView

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import jp.co.cyberagent.android.gpuimage.GPUImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The CoroutineScope is implemented by delegation, and its coroutineContext is what save hands to
 * launch, so saves run on IO under the SupervisorJob.
 */
class PictureEditorViewModel: ViewModel(), CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {

    /**
     * Result text for the UI, posted after a gallery save succeeds or any save or share fails; a
     * successful share posts nothing here.
     */
    val textLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    /**
     * Set to true when work starts and back to false on share, success and failure.
     */
    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Returns the launched Job. shareCode is read only when isShare is true: 0 calls shareToMore,
     * 1 calls shareToWeChat, and any other value writes the cache file without sharing it.
     */
    fun save(context: Context, gpuimage: GPUImageView, stickerView: StickerView, textStickerView: TextStickerView, huahuaView: HuahuaView, shareCode:Int = 0, isShare: Boolean = false): Job {
        return viewModelScope.launch(coroutineContext) {
            kotlin.runCatching {
                loadingLiveData.postValue(true)

                // 取消所有编辑框的选中状态
                stickerView.cancelFrame()
                textStickerView.cancelFrame()

                // 获取图片
                val gpuImageBitmap = gpuimage.capture()
                // The Canvas wraps the captured bitmap itself, so the overlays are painted into
                // gpuImageBitmap, which both branches later encode.
                val canvas = Canvas(gpuImageBitmap)
                val stickerBitmap = stickerView.drawToBitmap()
                val textBitmap = textStickerView.drawToBitmap()
                val huahuaBitmap = huahuaView.drawToBitmap()
                // Layers are drawn at the origin without scaling, in this order, so the drawing
                // layer ends on top and each overlay lines up only if its view matches the
                // capture's size.
                canvas.drawBitmap(stickerBitmap, 0.0f, 0.0f, null)
                canvas.drawBitmap(textBitmap, 0.0f, 0.0f, null)
                canvas.drawBitmap(huahuaBitmap, 0.0f, 0.0f, null)

                // 判断是否为分享
                if (isShare){
                    // The fixed name means each share overwrites the previously cached image.
                    val cacheFile = File(context.cacheDir, "cache.png")
                    val fos: OutputStream
                    cacheFile.createNewFile()
                    fos = FileOutputStream(cacheFile)
                    fos.use {
                        gpuImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.flush()
                    }
                    when (shareCode) {
                        0 -> {
                            ExportModuleUtils.instance.shareToMore(context,cacheFile.getAbsolutePath(),"");
                        }

                        1 -> {
                            ExportModuleUtils.instance.shareToWeChat(context,cacheFile,"");
                        }
                    }

                    loadingLiveData.postValue(false)
                    // Because runCatching is inline, this returns from the whole coroutine and
                    // skips onSuccess, which is why loading is cleared just above.
                    return@launch
                }

                // From Android 10 on, the image goes through MediaStore with RELATIVE_PATH and no
                // file path. Older versions write straight to the public Pictures folder and then
                // ask the media scanner to index the file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues()
                    val timeStr = java.lang.String.valueOf(System.currentTimeMillis())
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "PICTURE_$timeStr.png")
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    values.put(MediaStore.MediaColumns.TITLE, context.applicationContext.packageName)
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    val resolver: ContentResolver = context.contentResolver
                    // A null uri or a null stream skips the write without throwing, so the success
                    // branch still runs.
                    val uri =resolver.insert(MediaStore.Images.Media.getContentUri("external"), values)
                    val fos: OutputStream?
                    if (uri != null) {
                        fos = resolver.openOutputStream(uri)
                        fos?.use { it.write(bitmap2Bytes(gpuImageBitmap)) }
                    }
                } else {
                    val picturePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    // The millisecond timestamp keeps names distinct across saves, for example
                    // PICTURE_1700000000000.png.
                    val pictureFile = File("${picturePath}/PICTURE_${System.currentTimeMillis()}.png")
                    val fos: OutputStream
                    pictureFile.createNewFile()
                    fos = FileOutputStream(pictureFile)
                    fos.use {
                        gpuImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.flush()
                    }
                    MediaScannerConnection.scanFile(context, arrayOf(pictureFile.absolutePath), arrayOf("image/png"), null)
                }
            }.onSuccess {
                textLiveData.postValue("已保存到相册")
                loadingLiveData.postValue(false)
            }.onFailure {
                loadingLiveData.postValue(false)
                textLiveData.postValue("保存失败")
                LogUtils.d("保存失败 --> ${it.message}")
            }
        }
    }

    /**
     * Encodes the bitmap to PNG in memory; the quality value of 100 has no effect on lossless PNG.
     */
    fun bitmap2Bytes(bm: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.use {
            it.toByteArray()
        }
    }
}
