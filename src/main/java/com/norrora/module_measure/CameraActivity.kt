/*
 * Guides the user through a fixed series of camera shots and, at each shot, records the phone's
 * pitch from the orientation sensor, then turns those pitches and the user's body height into an
 * object height or an area value. initView reads the mode from the intent, asks for camera
 * permission, builds and starts the camera, and asks for body height before showing instructions.
 * Each capture stores the current pitch into the slot for mStep, and the final shot calls
 * startMeasure, which hands measureInfo to a result screen and finishes. The sensor callback
 * writes angle while capture callbacks read it; fotoapparat exists only after camera permission,
 * which hasPerms records.
 */
package com.norrora.module_measure

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.norrora.module_measure.data.MeasureInfo
import com.norrora.module_measure.databinding.ActivityCameraBinding
import com.norrora.module_measure.dialog.InputDialog
import com.norrora.module_measure.dialog.InstructionDialog
import com.norrora.module_measure.model.MainModel
import com.norrora.tookit.file.IFileUtils
import com.jtkj.common.mvvm.recycler.hide
import com.jtkj.common.mvvm.recycler.show
import com.jtkj.common.mvvm.utils.MyStatusBarUtils
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import io.fotoapparat.Fotoapparat
import io.fotoapparat.log.logcat
import io.fotoapparat.parameter.Zoom
import io.fotoapparat.result.BitmapPhoto
import java.io.File
import java.util.ArrayList
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

class CameraActivity : BaseViewModelActivity2<MainModel, ActivityCameraBinding>(),
    SensorEventListener {

    companion object {
        private const val EXTRA_TYPE = "extra_type"

        /**
         * MEASURE_HEIGHT and MEASURE_AREA are values of measureInfo.measureType, while
         * MEASURE_PLACE and MEASURE_HANG are values of measureInfo.objType, so the shared numbers
         * 1 and 2 never meet in one comparison.
         */
        const val MEASURE_HEIGHT = 1

        const val MEASURE_AREA = 2

        //放置物体
        const val MEASURE_PLACE = 1

        //悬挂物体
        const val MEASURE_HANG = 2

        /**
         * Both starters put the mode under EXTRA_TYPE; initView falls back to MEASURE_HEIGHT when
         * the extra is absent.
         */
        fun startMeasureHeight(context: Context) {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra(EXTRA_TYPE, MEASURE_HEIGHT)
            context.startActivity(intent)
        }

        fun startMeasureArea(context: Context) {
            val intent = Intent(context, CameraActivity::class.java)
            intent.putExtra(EXTRA_TYPE, MEASURE_AREA)
            context.startActivity(intent)
        }
    }

    /**
     * Becomes true only inside the camera-permission callback, right after fotoapparat is
     * assigned; every lifecycle use of the lateinit camera checks it first, since reading it
     * earlier would throw.
     */
    private var hasPerms: Boolean = false

    private var sensorManager: SensorManager? = null
    private var orientationSensor: Sensor? = null

    //目标物体角度
    private var angleObj: Float = 0f

    //放置物体角度
    private var anglePlace: Float = 0f
    //物体底部角度
    private var angleBottom: Float = 0f
    //物体顶部角度
    private var angleTop: Float = 0f

    /**
     * Latest pitch in degrees, written by onSensorChanged and copied into one of the fields above
     * at capture time.
     */
    private var angle: Float = 0f

    private lateinit var fotoapparat: Fotoapparat
    private val activeCamera: Camera = Camera.Back


    private var cameraZoom: Zoom.VariableZoom? = null
    /**
     * Index of the next shot: step 0 is the whole-object photo, place mode runs 0 to 2 and hang
     * mode 0 to 3, and updateMeasureType resets it to 0.
     */
    private var mStep = 0

    /**
     * Degrees-to-radians factor. For example, 90 * radiansPerDegree = π/2.
     */
    private val radiansPerDegree = PI / 180

    /**
     * Collects body height, both types, the saved image path and the computed result, and is
     * passed whole to the next screen.
     */
    private val measureInfo = MeasureInfo()

    /**
     * The first callback stores the entered height and shows it with a cm suffix; when isNext is
     * true, the second callback chains to the instruction dialog, which is how the first launch
     * asks for height before instructions.
     */
    private fun showBaseHeightDialog(isNext: Boolean = false) {
        InputDialog({
            measureInfo.bodyHeight = it
            binding.tvBodyHeight.text = "${it}cm"
        }, {
            if (isNext) {
                showInstructionDialog()
            }
        }).show(supportFragmentManager, "set_height_dialog")
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        MyStatusBarUtils.setStatusBarWhite(this, "#00000000")
        measureInfo.measureType = intent.getIntExtra(EXTRA_TYPE, MEASURE_HEIGHT)
        // Sets the step-0 UI before the camera exists, so the overlay and tip are correct while
        // permission is pending.
        updateStep()
        AllowPermissionUseCase.useCamera(this) {
            binding.cameraView.show()
            fotoapparat = Fotoapparat(
                context = this,
                view = binding.cameraView,
                focusView = binding.focusView,
                lensPosition = activeCamera.lensPosition,
                cameraConfiguration = activeCamera.configuration,
                logger = logcat(),
                cameraErrorCallback = { LogUtils.e("Camera error: $it") }
            )
            // Must be set before startInit, which starts the camera only when this flag is true.
            hasPerms = true
            startInit()
            showBaseHeightDialog(true)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvBodyHeight.setOnClickListener {
            showBaseHeightDialog()
        }
        binding.tvPlaceHeight.setOnClickListener {
            updateMeasureType(MEASURE_PLACE)
            showInstructionDialog()
        }
        binding.tvHangHeight.setOnClickListener {
            updateMeasureType(MEASURE_HANG)
            showInstructionDialog()
        }
        //裁切背景的贝塞尔路径
        binding.tvStepInfo.post {
            // Runs inside post, so the view has been laid out and width and height are its real
            // size. The bubble body ends at height - 2.5 * radius; with radius 8 that is height -
            // 20, and the arrow is 24 wide at its base (centre ±12), narrows to ±4 at height - 8,
            // and is closed by a curve whose control point sits on the bottom edge.
            val width = binding.tvStepInfo.width
            val height = binding.tvStepInfo.height
            val radius = 8f
            val path = Path()

            // 左上角圆角
            path.moveTo(0f, radius)
            path.quadTo(0f, 0f, radius, 0f)

            // 上边
            path.lineTo(width - radius, 0f)

            // 右上角圆角
            path.quadTo(width.toFloat(), 0f, width.toFloat(), radius)

            // 右边
            path.lineTo(width.toFloat(), height - radius * 3.5f)

            // 右下角圆角
            path.quadTo(
                width.toFloat(),
                height - radius * 2.5f,
                width - radius,
                height - radius * 2.5f
            )

            // 箭头部分
            val arrowWidth = radius * 3.0f
            // 箭头尖端点
            val arrowTip = height.toFloat()
            // 从右下角圆角到箭头底部中点
            path.lineTo(width / 2f + arrowWidth / 2, height - radius * 2.5f)
            // 从箭头底部中点到箭头顶部中点
            path.lineTo(width / 2f + arrowWidth / 6, arrowTip - radius)
            // 从箭头顶部中点到箭头尖端点
            path.quadTo(width / 2f, arrowTip, width / 2f - arrowWidth / 6, arrowTip - radius)
            // 从箭头尖端点到箭头底部中点
            path.lineTo(width / 2f - arrowWidth / 2, height - radius * 2.5f)
            // 下边
            path.lineTo(radius, height - radius * 2.5f)

            // 左下角圆角
            path.quadTo(0f, height - radius * 2.5f, 0f, height - radius * 3.5f)

            // 闭合路径
            path.close()
            // 将路径应用到图形上
            val shapeDrawable = ShapeDrawable(PathShape(path, width.toFloat(), height.toFloat()))
            // The PathShape's standard size equals these bounds, so the path is drawn at a scale
            // of 1:1.
            shapeDrawable.setBounds(Rect(0, 0, width, height))
            val paint = shapeDrawable.paint
            paint.color = Color.parseColor("#FF247BFE") // 设置背景颜色
            binding.tvStepInfo.background = shapeDrawable
        }

        binding.ivCloseTip.setOnClickListener {
            binding.topTip.visibility = View.INVISIBLE
        }

        initSensor()
        // Runs on every launch: it removes .jpg files under the app directory and tries to delete
        // each folder, which succeeds only for folders left empty.
        deleteCache(File(IFileUtils.getInstance().appDir))
    }

    /**
     * 更新提示内容
     */
    private fun updateTipsContent() {
        // Tips depend on objType because hang mode has an extra ground shot. Place mode: step 1 is
        // bottom and step 2 is top. Hang mode: step 1 is the ground below, step 2 is bottom and
        // step 3 is top. Any other step gives empty text.
        val content = when (mStep) {
            0 -> {
                //步骤1
                buildSpannedText(
                    "步骤1: 手机垂直地面，拍摄物体", "整体图"
                )
            }

            1 -> {
                if (measureInfo.objType == MEASURE_HANG) {
                    binding.tvLocate.text = "地面"
                    //步骤2
                    buildSpannedText(
                        "步骤2.黄线对准物体", "正下方地面", "后拍摄"
                    )
                } else {
                    binding.tvLocate.text = "底部"
                    //步骤2.
                    buildSpannedText(
                        "步骤2. 黄线对准物体", "底部", "后拍摄"
                    )
                }
            }

            2 -> {
                if (measureInfo.objType == MEASURE_HANG) {
                    binding.tvLocate.text = "底部"
                    //步骤3.
                    buildSpannedText(
                        "步骤3. 黄线对准物体", "底部", "后拍摄"
                    )
                } else {
                    binding.tvLocate.text = "顶部"
                    //步骤3.
                    buildSpannedText(
                        "步骤3. 黄线对准物体", "顶部", "后拍摄"
                    )
                }
            }

            3 -> {
                binding.tvLocate.text = "顶部"
                //步骤4.
                buildSpannedText(
                    "步骤4. 黄线对准物体", "顶部", "后拍摄"
                )
            }

            else -> {
                ""
            }
        }
        binding.tvStepInfo.text = content
    }

    /**
     * 设置文本
     */
    private fun buildSpannedText(
        start: String = "", middle: String = "", end: String = ""
    ): SpannedString {
        // Kotlin evaluates arguments left to right, so each span starts at the length before
        // append and ends at the length after it; "abc" then "de" gives spans 0–3 and 3–5. An
        // empty part, such as the default end, gives a zero-length span, which this flag allows
        // where SPAN_EXCLUSIVE_EXCLUSIVE would throw.
        val color = ForegroundColorSpan(Color.WHITE)
        val spannableString = SpannableStringBuilder()
        spannableString.setSpan(
            color, spannableString.length, spannableString.append(start).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val middleColor = ForegroundColorSpan(Color.parseColor("#FFFFE400"))
        spannableString.setSpan(
            middleColor, spannableString.length, spannableString.append(middle).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val endColor = ForegroundColorSpan(Color.WHITE)
        spannableString.setSpan(
            endColor, spannableString.length, spannableString.append(end).length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return SpannedString(spannableString)
    }


    /**
     * Clears both tab highlights, then sets the chosen one; an unknown type leaves both cleared
     * but is still stored. Resetting mStep restarts the sequence, so step 0 must be shot again and
     * later angles are overwritten.
     */
    private fun updateMeasureType(type: Int) {
        binding.tvHangHeight.background = null
        binding.tvPlaceHeight.background = null
        when (type) {
            MEASURE_PLACE -> {
                binding.tvPlaceHeight.setBackgroundResource(R.drawable.shape_tab_bg)
            }

            MEASURE_HANG -> {
                binding.tvHangHeight.setBackgroundResource(R.drawable.shape_tab_bg)
            }
        }
        measureInfo.objType = type
        mStep = 0
        updateStep()
    }

    private fun showInstructionDialog() {
        binding.root.post {
            InstructionDialog(measureInfo.objType)
                .show(supportFragmentManager, "instruction_dialog")
        }
    }

    /**
     * For TYPE_ORIENTATION, values[1] is the pitch in degrees. Any failure here is only logged,
     * and angle then stays 0.
     */
    private fun initSensor() {
        try {
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            orientationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            sensorManager?.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI)
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }


    /**
     * Called only from the camera-permission callback, so the capture button does nothing until
     * then. Each tap asks for the media permissions on API 33 and later, or storage permissions on
     * older versions, and shoots once they are granted.
     */
    private fun startInit() {
        binding.capture.setOnClickListener {
            val permArrayList = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permArrayList.add(Manifest.permission.READ_MEDIA_IMAGES)
                permArrayList.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            AllowPermissionUseCase.requestWithPreviewDialogMulti(this, permArrayList, "组合",
                "请开启权限") {
                takePicture()
            }
        }
        if (hasPerms) {
            fotoapparat.start()
            readZoomCapability()
        }
    }

    /**
     * The bitmap arrives asynchronously, and angle is read when it is ready, not when the button
     * was tapped. A null photo changes nothing and does not advance the step. In place mode the
     * object stands on the ground, so step 1 fills both anglePlace and angleBottom. The final shot
     * returns before mStep++ because startMeasure finishes the activity.
     */
    fun takePicture() {
        fotoapparat.autoFocus()
        val photoResult = fotoapparat.takePicture()
        photoResult.toBitmap().whenAvailable { photo ->
            photo?.run {
                if (mStep == 0) {
                    saveOriginBitmap(photo)
                    //原始角度
                    angleObj = angle
                }
                if (measureInfo.objType == MEASURE_HANG) {
                    when (mStep) {
                        1 -> {
                            anglePlace = angle
                        }

                        2 -> {
                            angleBottom = angle
                        }

                        3 -> {
                            angleTop = angle
                            startMeasure()
                            return@whenAvailable
                        }
                    }
                } else {
                    if (mStep == 1) {
                        anglePlace = angle
                        angleBottom = angle
                    } else if (mStep == 2) {
                        angleTop = angle
                        startMeasure()
                        return@whenAvailable
                    }
                }
                mStep++
                updateStep()
            }
        }
    }

    /**
     * 保存原图
     */
    private fun saveOriginBitmap(photo: BitmapPhoto) {
        // Rotating by the negated rotationDegrees turns the frame back to the view's orientation;
        // a photo reported at 90 is turned -90. The last argument enables filtering.
        val matrix = Matrix()
        //修正方向
        matrix.postRotate(-photo.rotationDegrees.toFloat())
        val dstBm = Bitmap.createBitmap(
            photo.bitmap, 0, 0, photo.bitmap.width, photo.bitmap.height, matrix, true
        )
        val jpgPath = IFileUtils.getInstance().saveBitmap2Jpg(dstBm)
        measureInfo.imagePath = jpgPath
    }

    private fun startMeasure() {
        // The body height minus 15 serves as the camera's height above the ground, so a body
        // height of 170 gives 155.
        val placeHeight = measureInfo.bodyHeight - 15f
        if (measureInfo.measureType == MEASURE_HEIGHT) {
            val placeAngle = (90 + anglePlace)
            // placeAngle is the pitch's offset from -90: anglePlace -45 gives 45°, so distance =
            // 155 / sin 45° ≈ 219.2. An anglePlace of -90 makes sin 0 and the distance infinite.
            val distance = placeHeight / sin(placeAngle * radiansPerDegree)
            // sightAngle is the angle between the bottom and top sightings, in radians. baseAngle is
            // the step-0 pitch plus placeAngle: with step 0 held upright (-90), minus the angle at the
            // object's base between the sight line and the object. All angles are degrees until
            // multiplied by radiansPerDegree.
            val sightAngle = (angleTop - angleBottom) * radiansPerDegree
            val baseAngle = (angleObj + placeAngle) * radiansPerDegree
            // Worked example: angleObj -90, anglePlace and angleBottom -45, angleTop -70, body
            // 170. Then distance ≈ 219.2, tan(sight) = tan(-25°) ≈ -0.466, tan(base) = tan(-45°) =
            // -1 and cos(base) ≈ 0.707, so objHeight ≈ -102.2 / (-1.466 * 0.707) ≈ 98.6.
            val objHeight =
                (distance * tan(sightAngle) / ((tan(sightAngle) + tan(baseAngle)) * cos(baseAngle))).toFloat()

            measureInfo.objHeight = objHeight
            MeasureResultActivity.showMeasureResult(this, measureInfo)
        } else {
            val placeAngle = (90 + anglePlace)
            // Uses tan here, not sin: anglePlace -45 and body 170 give 155 / tan 45° = 155, and
            // the next line scales that to about 154.76.
            val distance = placeHeight / tan(placeAngle * radiansPerDegree)
            val objArea = (distance * 25.95997 / 26f).toFloat()
            measureInfo.objHeight = objArea
            MeasureAreaActivity.startMeasure(this, measureInfo)
        }
        // Both branches start the next screen first, then close this one, so the camera is never
        // revisited for the same measurement.
        finish()
    }

    /**
     * Step 0 frames the whole object with the centre circle; later steps show the measuring line
     * that the tips tell the user to align.
     */
    private fun updateStep() {
        if (mStep >= 1) {
            binding.llMeasureLine.show()
            binding.ivCenterCircle.hide()
        } else {
            binding.llMeasureLine.hide()
            binding.ivCenterCircle.show()
        }
        updateTipsContent()
    }

    /**
     * 删除文件夹缓存
     */
    private fun deleteCache(directory: File?): Boolean {
        var isSuccess = false
        if (directory != null && directory.isDirectory) {
            val children = directory.list()
            for (child in children!!) {
                deleteCache(File(directory, child))
            }
            return directory.delete()
        } else if (directory != null && directory.isFile) {
            if (directory.extension == "jpg") {
                isSuccess = directory.delete()
            }
        }
        return isSuccess
    }


    /**
     * The sensor listener stays registered while stopped, so angle keeps updating until onDestroy.
     */
    override fun onStop() {
        super.onStop()
        if (hasPerms) {
            fotoapparat.stop()
        }
    }

    // Back from the background: the camera that onStop stopped starts again.
    override fun onRestart() {
        super.onRestart()
        if (hasPerms) {
            fotoapparat.start()
        }
    }

    /**
     * Pairs with registerListener in initSensor.
     */
    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
    }

    /**
     * Capabilities arrive asynchronously; only a VariableZoom is kept, so cameraZoom stays null
     * for fixed-zoom cameras.
     */
    private fun readZoomCapability() {
        fotoapparat.getCapabilities().whenAvailable { capabilities ->
            capabilities?.let {
                if (capabilities.zoom is Zoom.VariableZoom) {
                    cameraZoom = capabilities.zoom
                }
            }
        }
    }

    override fun createViewModel() = MainModel()

    override fun createViewBinding() = ActivityCameraBinding.inflate(layoutInflater)

    /**
     * Only the pitch is taken from the sensor values; events from other sensor types, or with no
     * sensor, are ignored.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor != null) {
            if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                angle = event.values[1]
            }
        }
    }

    /**
     * Accuracy changes have no effect on the stored angle.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
