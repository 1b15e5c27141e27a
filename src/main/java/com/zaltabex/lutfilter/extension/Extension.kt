/*
 * Holds helper extensions that share no state: making an external OES texture, reading an asset
 * JSON file into one string, converting dp to px, copying a content Uri into a cache file, and
 * mirroring bitmaps or ImageViews. createOESTextureObject issues GL calls, so it must run on a
 * thread with a current GL context.
 */
package com.zaltabex.lutfilter.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.util.TypedValue
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import javax.microedition.khronos.opengles.GL10

//创建纹理id
fun createOESTextureObject(): Int {
    // One texture name is generated and bound to the external-OES target so it can be given
    // nearest minification, linear magnification and edge clamping.
    val tex = IntArray(1)
    GLES20.glGenTextures(1, tex, 0)
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0])
    GLES20.glTexParameterf(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST.toFloat()
    )
    GLES20.glTexParameterf(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR.toFloat()
    )
    GLES20.glTexParameterf(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE.toFloat()
    )
    GLES20.glTexParameterf(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
        GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE.toFloat()
    )
    // Unbinding keeps later GL code from changing this texture by accident; the caller receives
    // only the id.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    return tex[0]
}

// 获取json文件内容
fun getJson(context: Context, fileName:String):String {
    // 判断文件名是否包含json
    val name = if (fileName.contains(".json")){
        // A name holding ".json" anywhere is used unchanged, e.g. "a.json.bak"; "a" becomes
        // "a.json".
        fileName
    }else{
        "$fileName.json"
    }
    //将json数据变成字符串
    val stringBuilder = StringBuilder()
    try {
        BufferedReader(
            InputStreamReader(
                context.assets.open(name),
                StandardCharsets.UTF_8
            )
        ).use { bf ->
            var line: String?
            while (bf.readLine().also { line = it  } != null) {
                // readLine strips line breaks, so lines are joined with nothing between them.
                stringBuilder.append(line)
            }
        }
    } catch (e: IOException) {
        // On a missing asset or read error, whatever was read so far is returned, possibly an
        // empty string.
        e.printStackTrace()
    }
    return stringBuilder.toString()
}


//dp转px
fun Context.dp2px(values:Int):Int{
    // The result is truncated, so 1dp at density 1.5 gives 1px, not 2.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values.toFloat(), this.resources.displayMetrics).toInt()
}

fun Context.dp2px(values:Float):Float{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, values, this.resources.displayMetrics)
}




/**
 * 存储图片
 */
fun Context.copyFileToCacheDir(cacheFile: File,sourceUri: Uri): Boolean {
    // A null stream or IO error is caught, shown as a toast and returned as false; the partly
    // written cacheFile is removed.
    val result = runCatching {
        // createNewFile returns false if the file exists, and FileOutputStream then overwrites it
        // anyway.
        cacheFile.createNewFile()
        FileOutputStream(cacheFile).use {
            // The whole source is held in memory before writing. A null stream throws here and
            // ends in onFailure.
            val byteArray = contentResolver.openInputStream(sourceUri)!!.use { input -> input.readBytes() }
            it.write(byteArray)
            it.flush()
        }
    }
    result.onFailure {
        cacheFile.delete()
        ToastUtils.showShort("获取图片失败")
    }
    return result.isSuccess
}



/**
 * 图片镜像
 */
fun Bitmap.toMirror(sx: Float,sy:Float): Bitmap {
    LogUtils.d("sx:Float,sy:Float--$sx:$sy")
    val matrix = Matrix()
    matrix.postScale(sx,sy)
    // With sx=-1 and sy=1 the bitmap is mirrored left to right; values such as 2 also resize it.
    // filter=true smooths the scaling.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

}


/**
 * 图片水平镜像
 */
fun Bitmap.toHorizontalMirror(): Bitmap {
    val matrix = Matrix()
    matrix.postScale(-1f, 1f) // 左右镜像
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

}

/**
 * 图片垂直镜像
 */
fun Bitmap.toVerticalMirror(): Bitmap {
    val matrix = Matrix()
    matrix.postScale(1f, -1f) // 上下镜像
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)

}


/**
 * ImageView图片水平翻转
 */
fun ImageView.toHorizontalMirror(){
    // Only the display is flipped, not the bitmap; calling this twice restores the view.
    scaleX=-scaleX
}

/**
 * ImageView图片垂直翻转
 */
fun ImageView.toVerticalMirror(){
    scaleY=-scaleY
}
