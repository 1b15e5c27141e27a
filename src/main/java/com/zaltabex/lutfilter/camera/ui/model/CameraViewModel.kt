/*
 * Holds the camera screen's UI state in StateFlows (aspect ratio, capture progress, guide lines,
 * watermark mode, countdown and flash), turns touches on the GPUImageView preview into
 * tap-to-focus and pinch-to-zoom calls on CameraLoader, and runs the photo pipeline.
 * delayCapturePhoto shows a countdown, emits CaptureStarted and asks GPUImageView to save a
 * snapshot. processUri then decodes that file, rotates it, draws the watermark bitmap and any
 * overlay view onto it, overwrites the same file as JPEG and emits CaptureFinished or
 * CaptureFailed. initCamera2 has to set READY before changeRatioSize has any effect, and
 * setWaterBitmap must run before capture for a watermark to be drawn.
 */
package com.zaltabex.lutfilter.camera.ui.model

import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.params.MeteringRectangle
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Rational
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ConvertUtils
import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.CameraLoader
import com.zaltabex.lutfilter.camera.ui.CameraFocusView
import com.zaltabex.lutfilter.camera.utils.CaptureUtils
import com.zaltabex.lutfilter.camera.utils.ImageUtils
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show

import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import java.math.RoundingMode

import jp.co.cyberagent.android.gpuimage.GPUImageView

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Views it creates, resources and the content resolver all come from getApplication, and every
 * launch runs in viewModelScope, so that work stops when the model is cleared.
 */
class CameraViewModel(application: Application) : AndroidViewModel(application) {

    private val _cameraUiState = MutableStateFlow<CameraUiState>(CameraUiState())
    /**
     * Starts as CaptureNotReady, and every ratio change resets it to that value. Each capture then
     * moves it to Started and then to Finished or Failed.
     */
    private val _captureUiState = MutableStateFlow<CaptureState>(CaptureState.CaptureNotReady)
    private val _auxiliaryLineState = MutableStateFlow(AuxiliaryLineState.None)
    private val _waterState = MutableStateFlow(WaterState.None)
    private val _countTimeState = MutableStateFlow(CountTimeState.None)

    private val _flashState = MutableStateFlow(FlashState.OFF)

    private var rational: Rational = Rational(3, 4)  //渲染的宽高比
    val cameraUiState: Flow<CameraUiState> = _cameraUiState
    val captureUiState: Flow<CaptureState> = _captureUiState
    val auxiliaryLineState: Flow<AuxiliaryLineState> = _auxiliaryLineState
    val waterState: Flow<WaterState> = _waterState
    val countTimeState: Flow<CountTimeState> = _countTimeState
    /** Flash changes made through switchFlash (not the starting OFF, which comes before the camera is open). */
    val mFlashState: Flow<FlashState> = _flashState.drop(1)
    /**
     * These are exposed as MutableStateFlow, so callers write them directly. Null means no value
     * has been set yet.
     */
    val mIWeight = MutableStateFlow<Int?>(null)
    val mBarSelected = MutableStateFlow<BarSelected?>(null)

    /**
     * 相机初始化
     */
    fun initCamera2(cameraSize: CameraSize) = viewModelScope.launch {
        // The current state is read once. Only the 3:4 default is checked against cameraSize,
        // where a nonzero h_ field counts as supported. For example, h_3_4 = 0 and h_9_16 = 1920
        // give RATIO_9_16. Any other ratio already chosen is kept as it is.
        _cameraUiState.value.let { currentState ->
            var ratioState = currentState.cameraRatio
            if (currentState.cameraRatio == RatioState.RATIO_3_4) {
                // 在指定的宽高比下，如果不含有对应的宽高比，则按顺序选一个支持的比例
                ratioState = when {
                    cameraSize.h_3_4 != 0 -> RatioState.RATIO_3_4
                    cameraSize.h_9_16 != 0 -> RatioState.RATIO_9_16
                    cameraSize.h_1_1 != 0 -> RatioState.RATIO_1_1
                    else -> RatioState.RATIO_ALL
                }
            }
            // Setting READY here is what later lets changeRatioSize apply.
            _cameraUiState.emit(
                currentState.copy(
                    cameraState = CameraState.READY,
                    cameraRatio = ratioState
                )
            )
        }
    }

    /**
     * 更改当前的画面的长宽比
     */
    fun changeRatioSize(cameraSize: CameraSize, state: RatioState) {
        _cameraUiState.value.let { currentState ->
            if (currentState.cameraState == CameraState.READY) { // 当相机处于准备状态才允许更改长宽比
                // The ratio is copied into a state that stays READY. Capture state is then reset,
                // so observers see not-ready after every ratio change.
                val copy = currentState.copy(cameraRatio = state)
                viewModelScope.launch {
                    _cameraUiState.emit(copy.copy(cameraState = CameraState.READY))
                    _captureUiState.emit(CaptureState.CaptureNotReady)
                }
            }
        }
    }

    /**
     * StateFlow drops a value equal to the current one, so choosing the same flash mode twice
     * notifies only once.
     */
    fun switchFlash(state: FlashState) = viewModelScope.launch {
        _flashState.emit(state)
    }

    /**
     * These values tag the gesture in progress inside the initFocus touch listener.
     */
    val touchFocus = 1
    val touchZoom = 2
    /**
     * zoomCamera accumulates this across pinches. It is clamped so it never drops below 1.
     */
    private var currentZoom = 1.0f

    fun delayCapturePhoto(previewView: GPUImageView, degrees: Int, waterViewContainer: FrameLayout? = null) {
        // The preview's parent must be a FrameLayout or the cast throws. Any focus ring is removed
        // before the countdown starts.
        val frameLayout = previewView.parent as FrameLayout
        frameLayout.children.filter { it is CameraFocusView }.forEach { frameLayout.removeView(it) }
        viewModelScope.launch {
            // The countdown label is added to the same FrameLayout. This coroutine runs on
            // viewModelScope's main dispatcher, so it can touch views.
            val view = TextView(getApplication())
            view.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
            view.setTextColor(Color.WHITE)
            view.textSize = 80f
            frameLayout.addView(view)

            // None, or any other state, gives 0 seconds. The loop then never runs and capture
            // starts at once.
            val delayTime = when (_countTimeState.value) {
                CountTimeState.DELAY_3 -> 3
                CountTimeState.DELAY_5 -> 5
                CountTimeState.DELAY_10 -> 10
                else -> 0
            }
            // For example, DELAY_3 shows 3, 2 and 1, one second each, and then removes the label.
            for (i in delayTime downTo 1) {
                view.text = i.toString()
                delay(1000L)
            }
            frameLayout.removeView(view)
            // The event carries the watermark mode read at this moment. processUri reads
            // _waterState again on its own.
            _captureUiState.emit(CaptureState.CaptureStarted(_waterState.value))
            // The snapshot file's path is handed to processUri, which rewrites that same file.
            saveSnapshot(previewView){ savePath ->
                processUri(savePath, degrees, waterViewContainer)
            }
        }
    }

    private fun saveSnapshot(preview: GPUImageView, action: (savePath:String)->Unit){
        val fileName = "${System.currentTimeMillis()}.jpg"
        // GPUImageView writes the frame under the app-name folder and gives back a uri.
        // CaptureUtils turns that uri into a file path for BitmapFactory and FileOutputStream.
        preview.saveToPictures(AppConfigInfo.APP_NAME, fileName){
            val realFilePath = CaptureUtils.getRealFilePath(preview.context, it)
            action.invoke(realFilePath)
        }
    }
    internal fun processUri(
        bmpPath: String,
        degrees: Int,
        waterContainer: FrameLayout? = null
    ) = viewModelScope.launch (Dispatchers.IO){
        // The saved frame is decoded and then rotated by 360 minus degrees. On Dispatchers.IO the
        // decode and the rewrite stay off the main thread.
        var oriBmp = BitmapFactory.decodeFile(bmpPath)
        oriBmp = rotateBitmap(oriBmp,degrees)
        val context = getApplication<Application>()
        // When no watermark bitmap has been set, this whole block is skipped, whatever waterState
        // says.
        val watermarkBitmap = waterBitmap.value
        val currentWaterState = _waterState.value
        if (watermarkBitmap != null) {
            val outBitmap = Bitmap.createBitmap(oriBmp.width, oriBmp.height, Bitmap.Config.ARGB_8888)
            val margin = ConvertUtils.dp2px(10F).toFloat()
            val canvas = Canvas(outBitmap)
            canvas.drawBitmap(oriBmp, 0F, 0F, null)
            //根据新的图片
            var scaleRatio = (oriBmp.getWidth() / 1080F)
            if (scaleRatio < 1) {
                scaleRatio = 1f
            }
            val scaleBitmap = ImageUtils.scaleBitmap(
                watermarkBitmap,
                (watermarkBitmap.width * scaleRatio).toInt(),
                (watermarkBitmap.height * scaleRatio).toInt()
            )
            //定位
            var locationIcon = BitmapFactory.decodeResource(
                context.resources,
                R.mipmap.icon_zb_zbsy
            )
            locationIcon = ImageUtils.scaleBitmap(
                locationIcon,
                (locationIcon.width * scaleRatio).toInt(),
                (locationIcon.height * scaleRatio).toInt()
            )

            // The left inset is the dp margin times the scale. For example, a 30px margin at scale
            // 4 gives 120px.
            var startX = margin * scaleRatio
            when(currentWaterState){
                WaterState.DATE -> {
                    // DATE anchors the watermark at the bottom-right, inset by the scaled margin
                    // on both axes.
                    startX = (outBitmap.width - scaleBitmap.width) - margin * scaleRatio
                    val startY = (outBitmap.height - scaleBitmap.height) - margin * scaleRatio
                    canvas.drawBitmap(scaleBitmap, startX, startY, null)
                }
                WaterState.LOCATION ->{
                    val y = outBitmap.height - scaleBitmap.height
                    // The icon is shifted down by half the height difference, which centres it
                    // against the watermark when the icon is shorter. A 200px-tall watermark and a
                    // 120px icon give an offset of 40. The watermark is drawn to the right of the
                    // icon, one scaled margin past it.
                    val iconOffset = Math.abs(scaleBitmap.height - locationIcon.height) / 2
                    canvas.drawBitmap(locationIcon, startX, y + iconOffset - margin * scaleRatio, null)
                    canvas.drawBitmap(scaleBitmap, locationIcon.width + margin * scaleRatio + startX, y - margin * scaleRatio, null)
                }
                else -> {
                    //do nothing 隐藏水印
                }
            }
            canvas.save()
            canvas.restore()
            // The photo written below is drawn from oriBmp, so it takes the watermarked copy.
            oriBmp = outBitmap
        }

        // A second full-size copy is made. If an overlay container is given, it is rendered to a
        // bitmap, rotated by the same degrees and drawn unscaled from the top-left corner.
        val bitmap =
            Bitmap.createBitmap(oriBmp.width, oriBmp.height, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(bitmap)

        canvas2.drawBitmap(oriBmp, 0F, 0F, null)
        waterContainer?.run {
            var compositeBitmap = this.drawToBitmap(Bitmap.Config.ARGB_8888)
            compositeBitmap = rotateBitmap(compositeBitmap, degrees)
            canvas2.drawBitmap(compositeBitmap, 0F, 0F, null)
        }
        canvas2.save()
        canvas2.restore()
        // This overwrites the snapshot file. Success depends only on whether JPEG compression
        // reports true.
        val saveFinish = saveBmpToPath(bitmap,bmpPath)
        if (saveFinish) {
            _captureUiState.emit(CaptureState.CaptureFinished(File(bmpPath)))
        } else {
            _captureUiState.emit(CaptureState.CaptureFailed(Exception("拍摄失败")))
        }
    }

    /**
     * 初始化控制焦距
     */
    fun initFocus(cameraView: GPUImageView, tvZoom: TextView, cameraLoader: CameraLoader){
        // A fresh focus ring is made on each call, and any earlier ring is removed from the
        // parent. hideFocusView removes only this new ring.
        val focusView = CameraFocusView(getApplication())
        focusView.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val parentView = cameraView.parent as FrameLayout
        parentView.children.filter { it is CameraFocusView }.forEach { parentView.removeView(it)}
        val hideFocusView = Runnable { parentView.removeView(focusView) }
        // The closure keeps this value across the events of one gesture.
        var type = touchFocus
        cameraView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // The first finger down assumes a tap. A second pointer switches the gesture to
                // zoom and hides the ring.
                MotionEvent.ACTION_DOWN -> {
                    type = touchFocus
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    parentView.removeView(focusView)
                    type = touchZoom
                }
                MotionEvent.ACTION_UP -> {
                    // A tap meters and shows the ring, which is removed after 3 s. After a pinch,
                    // the zoom label is hidden and lastDistance is reset so the next pinch
                    // measures from a new baseline.
                    if (type == touchFocus) {
                        addFocusView(parentView, focusView, event, hideFocusView, cameraView, cameraLoader)
                        parentView.postDelayed(hideFocusView, 3000L)
                    } else {
                        tvZoom.hide()
                        lastDistance = 0f
                    }
                }
                // Pinch moves are consumed here. A single-finger move goes to judgeLight instead,
                // which drags the ring while the finger stays inside it. The listener always
                // consumes the event.
                MotionEvent.ACTION_MOVE -> {
                    if (type == touchZoom) {
                        zoomCamera(cameraView.width, tvZoom,event, cameraLoader)
                        return@setOnTouchListener true
                    }
                    judgeLight(parentView, focusView, event)
                }
            }
            true
        }
    }

    /**
     * 当前的移动手指之间的距离
     */
    private var lastDistance = 0f

    /**
     * 上一次手指移动的时间
     */
    private var lastZoomTime = 0

    /**
     * 根据手指移动的距离设置预览视图的像素
     */
    private fun zoomCamera(
        textureViewWidth: Int,
        tvZoom: TextView,
        motionEvent: MotionEvent,
        cameraLoader: CameraLoader,
    ) {
        // Nothing changes when the camera has no zoom or fewer than two pointers are down.
        if (!cameraLoader.isSupportZoom) return
        if (motionEvent.pointerCount < 2) return
        if (lastDistance == 0f) {
            lastDistance = getDistance(
                x1 = motionEvent.getX(0),
                y1 = motionEvent.getY(0),
                x2 = motionEvent.getX(1),
                y2 = motionEvent.getY(1),
            )
            return
        }
        val newDistance = getDistance(
            x1 = motionEvent.getX(0),
            y1 = motionEvent.getY(0),
            x2 = motionEvent.getX(1),
            y2 = motionEvent.getY(1),
        )
        // Spreading the fingers by a quarter of the view width adds 1.0x (the width is divided as
        // an integer). With a width of 1080 the divisor is 270, so spreading 135px more adds 0.5.
        // For example, 1.2 + 0.5 = 1.7, which is then kept between 1 and maxZoom.
        val scale = (newDistance - lastDistance) / (textureViewWidth / 4)
        val newZoom = currentZoom + scale
        val finalZoom = max((min(newZoom, cameraLoader.maxZoom)), 1f)
        cameraLoader.setZoom(finalZoom)
        currentZoom = finalZoom
        lastDistance = newDistance

        // Building the value from the float's string avoids binary float digits. Rounding up to
        // one decimal shows 1.23 as "1.3x".
        val zoomRatio = BigDecimal(finalZoom.toString()).setScale(1, RoundingMode.UP)

        tvZoom.text = zoomRatio.toString() + "x"

        tvZoom.show()
    }

    /**
     * 根据两点坐标获取两点距离
     */
    private fun getDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // This is the Euclidean distance between the two pointers.
        val disX: Float = x1 - x2
        val disY: Float = y1 - y2
        return sqrt((disX * disX + disY * disY).toDouble()).toFloat()
    }

    private fun judgeLight(frameLayout: FrameLayout, cameraFocusView: CameraFocusView, event: MotionEvent) {
        // The ring is moved only while it is attached and the touch falls inside it.
        if (frameLayout.indexOfChild(cameraFocusView) != -1) {
            if (cameraFocusView.touchInView(event.x.toInt(), event.y.toInt())) {
                cameraFocusView.setXY(event.x.toInt(), event.y.toInt())
            }
        }
    }

    private fun addFocusView(
        frameLayout: FrameLayout,
        cameraFocusView: CameraFocusView,
        event: MotionEvent,
        run: Runnable,
        cameraView: GPUImageView,
        cameraLoader: CameraLoader
    ) {
        // The ring is added only when it is detached and the touch is outside it, but it is always
        // moved to the touch. Clearing the pending hide lets the caller restart the 3 s timer.
        if (frameLayout.indexOfChild(cameraFocusView) == -1 && !cameraFocusView.touchInView(event.x.toInt(), event.y.toInt())){
            frameLayout.addView(cameraFocusView)
        }
        cameraFocusView.setXY(event.x.toInt(), event.y.toInt())
        frameLayout.removeCallbacks(run)
        // The metering square has a side of a quarter of the preview width, centred on the touch
        // and clamped inside the view. With a 1080x1440 view and a touch at (100, 1400), size is
        // 270, left = clamp(-35, 0, 810) = 0 and top = clamp(1265, 0, 1170) = 1170.
        val size = cameraView.width / 4
        val left: Int = clamp((event.x - size / 2).toInt(), 0, (cameraView.width - size))
        val top: Int = clamp((event.y - size / 2).toInt(), 0, (cameraView.height - size))
        val rect = Rect(left, top, left + size, top + size)
        // The focus callback reports the exposure range. The ring is then given max before min,
        // and its slider changes are routed to setExposure.
        cameraLoader.focusAtPoint(
            MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX)) { min, max ->
            cameraFocusView.setExposureCompensation(true, max, min)
            cameraFocusView.changeExposureCompensation = { exposureCompensation ->
                cameraLoader.setExposure(exposureCompensation)
            }
        }
    }

    /**
     * max is tested first, so when max is below min the result is max.
     */
    private fun clamp(x: Int, min: Int, max: Int): Int {
        if (x > max) return max
        if (x < min) return min
        return x
    }

    /**
     * 切换当前的辅助线的状态
     */
    fun changeAuxiliaryLineState(state: AuxiliaryLineState) {
        // Equal values are dropped by StateFlow, so re-selecting the current state notifies no
        // one.
        viewModelScope.launch {
            _auxiliaryLineState.emit(state)
        }
    }

    fun changeWaterState(state: WaterState) {
        viewModelScope.launch {
            _waterState.emit(state)
        }
    }

    fun changeCountTimeState(state: CountTimeState) {
        viewModelScope.launch {
            _countTimeState.emit(state)
        }
    }

    /**
     * Null means no watermark is drawn during processUri.
     */
    val waterBitmap =
        MutableStateFlow<Bitmap?>(null)  //水印的bitmap

    fun setWaterBitmap(bitmap: Bitmap) = viewModelScope.launch{
        waterBitmap.emit(bitmap)
    }

    private fun rotateBitmap(bmp: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        // Rotating by 360 minus degrees turns the image counter-clockwise by degrees; for example,
        // 90 becomes a 270° clockwise turn. For 90 or 270 the width and height swap in the new
        // bitmap.
        matrix.postRotate(360f - degrees)
        return Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
    }

    /**
     * A PNG is written to Pictures through MediaStore, named by nanoTime. The display name is
     * returned whether or not the insert produced a uri.
     */
    private fun insert(bitmap: Bitmap): String {
        val displayName = "${System.nanoTime()}.png"

        val contentValues = ContentValues()
        val resolver = getApplication<Application>().contentResolver

        val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        contentValues.apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(
                MediaStore.Images.Media.MIME_TYPE,
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
            )

            // On Q and later the entry stays pending until the PNG is written, and the flag is
            // then cleared. Older versions give an absolute path in DATA instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.IS_PENDING, 1)
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            } else {
                @Suppress("DEPRECATION")
                put(
                    MediaStore.Images.Media.DATA,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path +
                            File.separator + displayName
                )
            }
        }
        val uri: Uri? = resolver.insert(collection, contentValues)
        uri?.let {
            resolver.openOutputStream(it).use { outputStream ->
                outputStream?.let {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
            contentValues.clear()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }
        }

        return displayName
    }

       /**
        * The file at path is overwritten as JPEG at quality 100. use closes the stream, and the
        * result is whatever compress returns.
        */
       private fun saveBmpToPath(saveBmp: Bitmap, path: String): Boolean {
        val outFile = File(path)
        return FileOutputStream(outFile).use { fos ->
            saveBmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        }
    }



}
