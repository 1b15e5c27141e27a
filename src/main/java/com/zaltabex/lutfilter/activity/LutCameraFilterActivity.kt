/*
 * Runs a camera screen that streams preview frames into a GPUImage view, applies a lookup-table
 * filter chosen in a filter store, and overlays time and location watermarks. onCreate asks for
 * camera and storage permissions, and it builds the camera and controls only when every permission
 * is granted; a refusal closes the activity. A filter returned by the store waits in filterInfo
 * until the next resume. At that point onGPUImageResume resumes the camera loader and calls
 * renderFilter 500 ms later. Orientation changes rotate the controls and watermarks and store the
 * angle used for capture. Location updates stop in onPause and are requested again in onResume
 * once needUpdateLocation is set.
 */
package com.zaltabex.lutfilter.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.opengl.GLSurfaceView
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.amazonaws.mobile.auth.core.signin.ui.DisplayUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.camera.Camera2Loader
import com.zaltabex.lutfilter.camera.CameraLoader
import com.zaltabex.lutfilter.camera.OrientationListener
import com.zaltabex.lutfilter.camera.ui.CameraExtensionsScreen
import com.zaltabex.lutfilter.camera.ui.model.BarItem
import com.zaltabex.lutfilter.camera.ui.model.CameraSize
import com.zaltabex.lutfilter.camera.ui.model.CameraViewModel
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import com.zaltabex.lutfilter.camera.utils.CameraStateLayoutUtils
import com.zaltabex.lutfilter.camera.utils.FilterAliasToResUtils
import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding
import com.zaltabex.lutfilter.download.DownloadManager
import com.zaltabex.lutfilter.extension.globalFilterList
import com.zaltabex.lutfilter.extension.doOnLaidOut
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.invisible
import com.zaltabex.lutfilter.extension.show
import com.zaltabex.lutfilter.gpui.GPUImageFilterTools
import com.zaltabex.lutfilter.util.PermissionUtil
import com.zaltabex.lutfilter.view.PreviewDialog
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.norrora.tookit.file.IFileUtils
import com.jtkj.common.mvvm.base.BaseActivity
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation
import kotlinx.coroutines.launch

class LutCameraFilterActivity : BaseActivity() {
    /**
     * Declared internal rather than private, so code outside this class in the same module can
     * reach it; vm, cameraSize and the other internal members follow the same rule.
     */
    internal val binding: ModuleLutCameraFilterAcitivityBinding by ActivityViewBinding(
        ModuleLutCameraFilterAcitivityBinding::class.java, this
    )
    /**
     * Assigned only in initOrientation, which runs only after the permissions are granted, so
     * onDestroy must check isInitialized before using it.
     */
    private lateinit var orientationListener: OrientationListener
    internal val vm: CameraViewModel by viewModels()

    //滤镜调节器
    private var filterAdjuster: GPUImageFilterTools.FilterAdjuster? = null

    //相机加载器
    internal var mCameraLoader: CameraLoader? = null

    //图片旋转角度
    private var imgDegrees: Int = 0

    //滤镜
    private var filterInfo: FilterInfo? = null
    /**
     * Registered in onCreate because an activity result launcher has to be registered before the
     * activity is started.
     */
    private var filterStoreLauncher: ActivityResultLauncher<Intent>? = null

    //UI
    internal val cameraExtensionsScreen: CameraExtensionsScreen by lazy { CameraExtensionsScreen(binding) }

    /**
     * Built at the end of initCamera.
     */
    internal var mCameraTipView: View? = null
    /**
     * Lazy, so the sizes are computed on first use, when the activity is already attached.
     */
    internal val cameraSize: CameraSize by lazy { CameraSize.getCameraSize(this) }
    /**
     * A pixel offset that updateWaterPosition uses to keep the rotated watermarks this far from
     * the edges of the preview.
     */
    internal val circleRadius = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the container below the status bar.
        binding.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = BarUtils.getStatusBarHeight()
        }
        //从滤镜商店返回选中的滤镜
        filterStoreLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // A missing data intent leaves filterInfo unchanged. The filter is not applied
                    // here; it waits until onResume calls renderFilter.
                    result.data?.let { data ->
                        val serializableExtra: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra("filter_item", FilterInfo::class.java)
                        } else {
                            data.getSerializableExtra("filter_item")
                        }
                        filterInfo = serializableExtra as FilterInfo
                    }
                }
            }
        // Android 13 and later ask for READ_MEDIA_IMAGES. Older releases ask for both external
        // storage permissions. Every release also asks for CAMERA.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
        // initView runs only when every requested permission is granted. A single denial finishes
        // the activity before the camera is built.
        PermissionUtil.requestPermissions(this, permissions) { allGranted, grantedList, deniedList ->
            if (allGranted) {
                initView()
            } else {
                finish()
            }
        }
    }

    /**
     * Does nothing except clear filterInfo when no filter is pending. Otherwise it hides the
     * picker, shows the spinner, installs the first global filter and then loads the LUT image
     * without blocking. The callback shows the picker again and installs a lookup filter only when
     * a bitmap arrives.
     */
    private fun renderFilter() {
        filterInfo?.let {
            binding.picConstraint.hide()
            binding.pbFilterLoading.show()
            // switchFilterTo ignores a filter of the same class as the current one. Installing
            // this placeholder first lets a new lookup filter replace an earlier lookup filter,
            // provided the placeholder's class is different.
            switchFilterTo(
                GPUImageFilterTools.createFilterForType(
                    this,
                    globalFilterList.filters[0]
                )
            )
            useFilterBitmap(it) { bitmap ->
                binding.picConstraint.show()
                binding.pbFilterLoading.hide()
                // On a null bitmap the placeholder filter stays in place, and only the picker and
                // spinner are restored.
                bitmap?.let { switchFilterTo(GPUImageFilterTools.createLookupFilter(bitmap)) }
            }
            val aliasResId = FilterAliasToResUtils.generateResId(it.alias)
            // generateResId returns -1 when the alias has no mapped resource, and then the default
            // img_jjfl_00 background is shown instead.
            val resId = if (aliasResId == -1) {
                R.mipmap.img_jjfl_00
            } else {
                aliasResId
            }
            Glide.with(this).load(resId).into(binding.ivPicBg)
            Glide.with(this).load(it.preview).into(binding.ivFilter)
        }
        // Cleared right away, before the download finishes, so a later resume does not start the
        // same filter load again.
        filterInfo = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::orientationListener.isInitialized) {
            orientationListener.disable()
        }
        // Keeps any later resume handling from requesting location again.
        needUpdateLocation = false
    }

    override fun onResume() {
        super.onResume()
        // On the first resume isOnPauseCamera is still false, so this branch runs only after an
        // earlier onPause.
        if (isOnPauseCamera) {
            onGPUImageResume()
        }
        // Registers the location listener again after onPause removed it.
        if (needUpdateLocation) {
            updateLocalData()
        }
    }

    private fun onGPUImageResume() {
        // The camera loader is resumed inside the doOnLaidOut callback, and renderFilter is posted
        // 500 ms after that.
        binding.gpuimage.doOnLaidOut {
            mCameraLoader?.onResume()
            //延迟500毫秒加载滤镜
            binding.gpuimage.postDelayed({ renderFilter() }, 500)
        }
    }

    //相机是否暂停过
    private var isOnPauseCamera: Boolean = false
    override fun onPause() {
        super.onPause()
        // Pauses the camera and stops location updates. needUpdateLocation is left unchanged, so
        // onResume can request updates again.
        mCameraLoader?.onPause()
        isOnPauseCamera = true
        removeLocalData()
    }

    //下载滤镜图片
    private fun useFilterBitmap(filter: FilterInfo, action: (Bitmap?) -> Unit) {
        // action is called in exactly one of three ways. It gets null when the url is empty. It
        // gets a cached PNG, read at once on the calling thread, when that file exists. Otherwise
        // it gets the download result on the UI thread. On success the bitmap is read from the
        // path the downloader reports, not from outFile.
        val url: String? = filter.zip
        // With an empty url there is no image: action gets null and the current filter stays.
        if (TextUtils.isEmpty(url)) {
            LogUtils.e("zip url is null")
            action(null)
            return
        }
        // Worked example: for a zip url ending in "/abc--v1.zip", zipName is "/abc--v1.zip", the
        // archive goes to appDir + "/abc--v1.zip" and the cached image is appDir + "/abc.png".
        // Without "--" in the name the whole zipName is kept, giving "/abc--v1.zip" →
        // "/abc.zip.png" style names.
        val slashIndex = url!!.lastIndexOf("/")
        val zipName: String = url.substring(slashIndex)
        val outZip = File(IFileUtils.getInstance().appDir + zipName)
        // split keeps only the text before the first "--".
        val outPath = zipName.split("--")[0]
        val outFile = File(IFileUtils.getInstance().appDir + "$outPath.png")
        //zip的预览png已经存在
        if (outFile.exists()) {
            action(IFileUtils.getInstance().readBitmapByPath(outFile.absolutePath))
            return
        }
        // The result is moved to the UI thread because the actions passed in, such as the one in
        // renderFilter, change views.
        DownloadManager(this).downLoadFile(url, outZip) { isSuccess, path ->
            runOnUiThread {
                if (isSuccess) {
                    action(IFileUtils.getInstance().readBitmapByPath(path))
                } else {
                    action(null)
                    ToastUtils.showShort("滤镜加载失败")
                }
            }
        }.start()
    }


    //切换滤镜
    private fun switchFilterTo(filter: GPUImageFilter) {
        // Only classes are compared, not instances. A second lookup filter with a different LUT is
        // therefore ignored while a lookup filter is active; renderFilter's placeholder step
        // exists for this case.
        if (binding.gpuimage.filter == null || binding.gpuimage.filter.javaClass != filter.javaClass) {
            binding.gpuimage.filter = filter
            filterAdjuster = GPUImageFilterTools.FilterAdjuster(filter)
            // For filters that can be adjusted, the intensity is reset to 100. Both labels then
            // read "100", and the filter gets that value right away.
            if (filterAdjuster!!.canAdjust()) {
                binding.includeFilterIntensityCl.sbFilter.progress = 100
                binding.includeFilterIntensityCl.filterProgressTv.text =
                    binding.includeFilterIntensityCl.sbFilter.progress.toString()
                binding.includeFilterCl.filterProgressHintTv.text =
                    binding.includeFilterIntensityCl.sbFilter.progress.toString()
                filterAdjuster!!.adjust(binding.includeFilterIntensityCl.sbFilter.progress)
            }
        }
    }

    private fun initView() {
        // The camera and orientation listener are set up first. initData runs last, so its
        // collectors start only after the views, camera loader and listeners are wired.
        initCamera()
        initOrientation()
        binding.includeFilterIntensityCl.constraint.hide()
        // The settings button and the hide button switch between the filter bar and the intensity
        // panel. They also hide and show the top extension bar together with the panels.
        binding.includeFilterCl.filterSettingCl.setOnClickListener {
            binding.includeFilterIntensityCl.constraint.show()
            binding.includeFilterCl.constraint.hide()
            cameraExtensionsScreen.hideTopScreen()
        }
        binding.includeFilterIntensityCl.hideImg.setOnClickListener {
            binding.includeFilterIntensityCl.constraint.hide()
            binding.includeFilterCl.constraint.show()
            cameraExtensionsScreen.showTopScreen()
        }
        binding.includeFilterIntensityCl.sbFilter.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each progress change updates both labels, passes the value to the current adjuster
            // (if there is one) and asks for a new frame.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.includeFilterIntensityCl.filterProgressTv.text = progress.toString()
                binding.includeFilterCl.filterProgressHintTv.text = progress.toString()
                filterAdjuster?.adjust(progress)
                binding.gpuimage.requestRender()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.picConstraint.setOnClickListener {
            // The store's answer comes back through filterStoreLauncher, and the chosen filter is
            // applied on the next resume.
            val intent = Intent(this, FilterStoreActivity::class.java)
            intent.putExtra("key_show_type", 1)
            intent.putExtra("key_use_camera", true)
            filterStoreLauncher?.launch(intent)
        }
        binding.cameraShutter.setOnClickListener {
            // The shutter, the filter picker and the extension bar are disabled so a second
            // capture cannot start. Nothing in this method turns them back on.
            binding.pbPreviewLoading.show()
            binding.ivPreview.hide()
            vm.delayCapturePhoto(binding.gpuimage, imgDegrees)
            binding.cameraShutter.isEnabled = false
            binding.picConstraint.isEnabled = false
            cameraExtensionsScreen.enableAll(false)
        }

        cameraExtensionsScreen.checkLocationPermission = {
            AllowPermissionUseCase.invoke(
                this, listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), "location"
            ) {
                // initLocal runs from the callback given to AllowPermissionUseCase for the two
                // location permissions.
                initLocal()
            }
        }
        //初始化GPUImage大小
        binding.gpuimage.addOnLayoutChangeListener(gpuimageLayoutChangeListener(binding, this))
        binding.ivPreview.setOnClickListener {
            // The tag holds the path of the last preview image as a String. Until a tag is set, a
            // tap does nothing.
            if (null != it.tag) {
                PreviewDialog(this, it.tag as String).show()
            }
        }
        initData()
    }

    private fun initOrientation() {
        orientationListener = OrientationListener(this) { isPortrait, angle ->
            this@LutCameraFilterActivity.imgDegrees = angle
            changeScreen(isPortrait, angle)
        }
        orientationListener.enable()
    }

    private fun initData() {
        // The five collectors start as sibling coroutines in start order, but each one can suspend, so
        // none may rely on another having finished. All of them are cancelled with the activity's
        // lifecycle.
        lifecycleScope.launch {
            launch {
                collectCameraUiState(this@LutCameraFilterActivity)
            }
            launch {
                collectBarActions(this@LutCameraFilterActivity)
            }
            launch {
                collectCaptureUiState(this@LutCameraFilterActivity)
            }
            launch {
                collectAuxiliaryLineState(this@LutCameraFilterActivity)
            }
            launch {
                collectWaterState(this@LutCameraFilterActivity)
            }
        }
    }

    internal fun initLocal() {
        // Only the GPS provider is checked. When it is off, the system location settings screen
        // opens, and updates are not requested here.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //已开启定位功能
            updateLocalData()
        } else { //提示用户去开启
            val intent = Intent()
            intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            startActivity(intent)
        }
    }

    /**
     * Set to true at the start of each updateLocalData call, even when the permission check then
     * returns early. It is cleared only in onDestroy, so every resume retries.
     */
    private var needUpdateLocation: Boolean = false
    private val locationManager: LocationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    private fun updateLocalData() {
        needUpdateLocation = true
        // Returns only when both fine and coarse location are missing, so either permission alone
        // is enough to continue.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        try {
            // Asks the network provider for updates at least 5000 ms and 10 m apart. A failure to
            // register is only logged.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10F, locationListener)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }


    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            //位置监听与更新
            val geocoder = Geocoder(this@LutCameraFilterActivity)
            try {
                // A geocoder failure (no network or service) and an empty result list both throw
                // here and end in the toast below.
                val result = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (result != null) {
                    if (result[0].featureName == null) {
                        ""
                    } else {
                        " . " + result[0].featureName
                    }.let {
                        binding.tvWaterLocal.text = if (result[0].maxAddressLineIndex > 0) {
                            result[0].getAddressLine(1) + it
                        } else {
                            result[0].getAddressLine(0)
                        }
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showLong("无法获取位置信息,请检查权限")
                LogUtils.e(e)
            }
        }

        override fun onProviderEnabled(provider: String) {
            super.onProviderEnabled(provider)
            // A provider being enabled again leads to a new request for updates, and a disabled
            // provider removes the listener.
            updateLocalData()
        }

        override fun onProviderDisabled(provider: String) {
            removeLocalData()
        }

    }

    private fun removeLocalData() {
        locationManager.removeUpdates(locationListener)
    }

    /**
     * Formats the current time each time it is read. The pattern comes from formatInitializer, and
     * format is built once on first use.
     */
    internal val timeFormat: String
        get() {
            return format.format(Date(System.currentTimeMillis()))
        }
    private val format: SimpleDateFormat by lazy(formatInitializer)

    //翻转屏幕
    private var lastScreenChangedTime: Long = 0

    /**
     * Rotates the four controls and the top extension bar to the new angle over 200 ms, then moves
     * the watermarks. A call within 100 ms of the last accepted one is skipped. For example, calls
     * 50 ms apart run only the first one.
     */
    private fun changeScreen(isPortrait: Boolean, imgDegrees: Int) {
        //限制屏幕翻转的频率
        val nanoTime = System.nanoTime()
        // lastScreenChangedTime holds a System.nanoTime value, so the 100 ms gap is given in
        // nanoseconds.
        if (nanoTime - lastScreenChangedTime < 100_000_000) {
            return
        }
        lastScreenChangedTime = nanoTime
        val duration: Long = 200
        val rotation: Float = imgDegrees.toFloat()
        binding.picConstraint.animate().apply {
            rotation(rotation)
            this.duration = duration
        }
        binding.ivPreview.animate().apply {
            rotation(rotation)
            this.duration = duration
        }
        binding.includeFilterCl.filterSettingCl.animate().apply {
            rotation(rotation)
            this.duration = duration
        }
        binding.includeFilterCl.filterProgressCl.animate().apply {
            rotation(rotation)
            this.duration = duration
        }

        cameraExtensionsScreen.screenChanged(isPortrait, rotation)

        updateWaterPosition(imgDegrees)


    }

    /**
     *  自定义旋转时间水印位置
     */
    private fun updateWaterPosition(imgDegrees: Int) {
        // Positions the watermarks for the angle. Angles other than 90, 180 and 270, such as 0,
        // leave every offset at 0, which brings the views back to their layout spots with no
        // rotation.
        var translationTimeX = 0f
        var translationTimeY = 0f
        var translationLocalX = 0f
        var translationLocalY = 0f
        //设置原始位置
        binding.tvWaterTime.translationX = translationTimeX
        binding.tvWaterTime.translationY = translationTimeY
        binding.tvWaterLocal.translationX = translationLocalX
        binding.tvWaterLocal.translationY = translationLocalY

        if (imgDegrees == 90) {
            translationTimeX = -(binding.tvWaterTime.x + binding.tvWaterTime.width / 2.0f - circleRadius)
            translationTimeY = -(binding.tvWaterTime.width / 2f)
            translationLocalX = -(binding.tvWaterLocal.x + binding.tvWaterLocal.width / 2.0f - circleRadius)
            translationLocalY = -(binding.tvWaterLocal.width / 2f)
        }
        // For example, tvWaterTime at x=300, y=500 gets offsets -280 and -480, which puts its
        // top-left corner 20 px from the top and left edges.
        if (imgDegrees == 180) {
            translationTimeX = -(binding.tvWaterTime.x - circleRadius)
            translationTimeY = -(binding.tvWaterTime.y - circleRadius)
            translationLocalX = -(binding.tvWaterLocal.x - circleRadius)
            translationLocalY = -(binding.tvWaterLocal.y - circleRadius)
        }
        if (imgDegrees == 270) {
            // Integer division drops half a pixel when the width is odd.
            translationTimeX = (binding.tvWaterTime.width / 2).toFloat()
            translationTimeY = -(binding.tvWaterTime.y - binding.tvWaterTime.width / 2f)
            translationLocalX = (binding.tvWaterLocal.width / 2).toFloat()
            translationLocalY = -(binding.tvWaterLocal.y - binding.tvWaterLocal.width / 2f)
        }
        //自定义动画
        val duration: Long = 200
        val rotation: Float = imgDegrees.toFloat()
        binding.tvWaterTime.animate().apply {
            rotation(rotation)
            translationXBy(translationTimeX)
            translationYBy(translationTimeY)
            this.duration = duration
        }
        binding.tvWaterLocal.animate().apply {
            rotation(rotation)
            translationXBy(translationLocalX)
            translationYBy(translationLocalY)
            this.duration = duration
        }
    }

    private fun initCamera() {
        // When the loader's callback flag is true, the preview is hidden while its rotation and
        // flips are set. updateGPUImageRotate shows it again after 1 s.
        mCameraLoader = Camera2Loader(this) {
            if (it) {
                binding.gpuimage.invisible()
                updateGPUImageRotate()
            }
        }
        // Frames are passed to the view on the UI thread, along with the size the loader reports.
        mCameraLoader!!.setOnPreviewFrameListener { data, width, height ->
            runOnUiThread {
                binding.gpuimage.updatePreviewFrame(data, width, height)
            }
        }
        //设置GPUImage大小为1:1
        changeSize(cameraSize.w_1_1, cameraSize.h_1_1)
        binding.gpuimage.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)

        cameraReady()
        // Needs a non-null loader, so it must run after the Camera2Loader above is created.
        vm.initFocus(binding.gpuimage, binding.tvZoom, mCameraLoader!!)
        mCameraTipView = with(CameraStateLayoutUtils) { createChangeTipView() }
    }

    private fun cameraReady() {
        // Three passes drop each aspect ratio whose height is 0 for this device; for example, an
        // h_3_4 of 0 removes the RATIO_3_4 item. Every other item keeps its order, and the
        // filtered list replaces screenRatio before vm.initCamera2 runs.
        val list11 = ArrayList<BarItem>()
        cameraExtensionsScreen.screenRatio.run {
            forEach {
                if (!(cameraSize.h_1_1 == 0 && it.typeMode == RatioState.RATIO_1_1)) {
                    list11.add(it)
                }
            }
        }
        val list34 = ArrayList<BarItem>()
        list11.run {
            forEach {
                if (!(cameraSize.h_3_4 == 0 && it.typeMode == RatioState.RATIO_3_4)) {
                    list34.add(it)
                }
            }
        }
        val list169 = ArrayList<BarItem>()
        list34.run {
            forEach {
                if (!(cameraSize.h_9_16 == 0 && it.typeMode == RatioState.RATIO_9_16)) {
                    list169.add(it)
                }
            }
        }
        cameraExtensionsScreen.screenRatio = list169

        vm.initCamera2(cameraSize)
    }

    /**
     * Sets the preview container to w by h, with a top margin of 96 dp for 1:1, 66 dp for 3:4 and
     * 0 for 9:16 or full screen. When the size matches none of these, the earlier margin is kept.
     * If two ratios share a size, the first branch that matches wins.
     */
    internal fun changeSize(w: Int, h: Int) {
        try {
            (binding.layout_2.layoutParams as ConstraintLayout.LayoutParams).apply {
                when {
                    //1:1
                    w == cameraSize.w_1_1 && h == cameraSize.h_1_1 -> {
                        topMargin = DisplayUtils.dp(96)
                    }

                    //3:4
                    w == cameraSize.w_3_4 && h == cameraSize.h_3_4 -> {
                        topMargin = DisplayUtils.dp(66)
                    }

                    //9:16 或全屏
                    (w == cameraSize.w_9_16 && h == cameraSize.h_9_16) || (w == cameraSize.w_full && h == cameraSize.h_full) -> {
                        topMargin = DisplayUtils.dp(0)
                    }
                }
            }.apply {
                width = w
                height = h
            }.run {
                binding.layout_2.layoutParams = this
            }
        } catch (t: Throwable) {
            // Reached when layout_2's parameters are not ConstraintLayout parameters. The size is
            // still applied, but the margin is not.
            binding.layout_2.layoutParams.apply {
                width = w
                height = h
            }.run {
                binding.layout_2.layoutParams = this
            }
            LogUtils.e(t.message)
        }
        try {
            (binding.ivLine.layoutParams as FrameLayout.LayoutParams).apply {
                when {
                    w == cameraSize.w_1_1 && h == cameraSize.h_1_1 -> {
                        leftMargin = DisplayUtils.dp(16)
                        rightMargin = DisplayUtils.dp(16)
                    }

                    w == cameraSize.w_3_4 && h == cameraSize.h_3_4 -> {
                        leftMargin = DisplayUtils.dp(16)
                        rightMargin = DisplayUtils.dp(16)
                    }

                    w == cameraSize.w_9_16 && h == cameraSize.h_9_16 -> {
                        leftMargin = DisplayUtils.dp(16)
                        rightMargin = DisplayUtils.dp(16)
                    }

                    w == cameraSize.w_full && h == cameraSize.h_full -> {
                        marginStart = DisplayUtils.dp(0)
                        rightMargin = DisplayUtils.dp(0)
                    }
                }
            }.run {
                binding.ivLine.layoutParams = this
            }
        } catch (t: Throwable) {
            LogUtils.e(t.message)
        }

    }



    //闪光灯
    internal fun changeFlashState(state: FlashState) {
        // Does nothing until the camera loader exists.
        if (null != mCameraLoader) {
            mCameraLoader!!.setFlashMode(state)
        }
    }

    /**
     * 适配旋转
     */
    private fun updateGPUImageRotate() {
        // The back camera gets no flip. The front camera is flipped vertically, except at 0 and
        // 180 degrees, where it is flipped horizontally instead. For example, a front camera at
        // 270 gets ROTATION_270 with a vertical flip, and at 0 it gets NORMAL with a horizontal
        // flip.
        val rotation: Rotation = getRotation(mCameraLoader!!.cameraOrientation)
        var flipHorizontal = false
        var flipVertical: Boolean = mCameraLoader!!.isFrontCamera()
        if (mCameraLoader!!.isFrontCamera() && (rotation === Rotation.NORMAL || rotation === Rotation.ROTATION_180)) {
            flipHorizontal = true
            flipVertical = false
        }
        binding.gpuimage.gpuImage.setRotation(rotation, flipHorizontal, flipVertical)
        // The view stays hidden for 1 s after the new rotation is set.
        binding.gpuimage.postDelayed({
            binding.gpuimage.show()
        }, 1000)
    }

    /**
     * Only 90, 180 and 270 map to a rotation. Every other value, including 0 or negative angles,
     * gives NORMAL.
     */
    private fun getRotation(orientation: Int): Rotation {
        return when (orientation) {
            90 -> {
                Rotation.ROTATION_90
            }

            180 -> {
                Rotation.ROTATION_180
            }

            270 -> {
                Rotation.ROTATION_270
            }

            else -> {
                Rotation.NORMAL
            }
        }
    }

}
