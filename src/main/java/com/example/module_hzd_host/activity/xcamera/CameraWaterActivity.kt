/*
 * Runs a camera preview with a swappable watermark overlay and keeps the watermark's location data
 * current. onCreate reads a remote switch to choose between the AMap client and LocationUtils for
 * locating. It then builds the camera, whose loader streams frames into the GPU image view, shows
 * the first watermark template and starts the flow collectors. waterHelper is the shared overlay
 * state: it is refreshed by an EventBus message, by the AMap callback and on each return to
 * RESUMED after the first. Capture hands the view model the latest orientation and the watermark
 * container, and pause/resume reopens the camera only after a recorded pause.
 */
package com.example.module_hzd_host.activity.xcamera

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.R
import com.example.module_hzd_host.adapter.WaterViewAdapter
import com.example.module_hzd_host.databinding.ActivityCameraHostmdBinding
import com.example.module_hzd_host.databinding.PopupWatersBinding
import com.example.module_hzd_host.entity.PictureInfo
import com.example.module_hzd_host.entity.WaterIndex
import com.example.module_hzd_host.entity.WaterItem
import com.example.module_hzd_host.entity.listWaterItem
import com.example.module_hzd_host.model.MinePictureModel
import com.example.module_hzd_host.model.TianXingModel
import com.example.module_hzd_host.utils.CameraExtensionsScreen2
import com.example.module_hzd_host.utils.LocationUtils
import com.example.module_hzd_host.utils.water_helper.Water1Helper
import com.example.module_hzd_host.utils.water_helper.Water2Helper
import com.example.module_hzd_host.utils.water_helper.Water3Helper
import com.example.module_hzd_host.utils.water_helper.Water4Helper
import com.example.module_hzd_host.utils.water_helper.Water5Helper
import com.example.module_hzd_host.utils.water_helper.Water6Helper
import com.example.module_hzd_host.utils.water_helper.Water7Helper
import com.example.module_hzd_host.utils.water_helper.Water8Helper
import com.example.module_hzd_host.utils.water_helper.WaterBaseHelper
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.libbasecoreui.baseswitch.data.CustomDataEntity
import com.zaltabex.lutfilter.camera.Camera2Loader
import com.zaltabex.lutfilter.camera.CameraLoader
import com.zaltabex.lutfilter.camera.OrientationListener
import com.zaltabex.lutfilter.camera.ui.model.CameraSize
import com.zaltabex.lutfilter.camera.ui.model.CameraViewModel
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import com.zaltabex.lutfilter.camera.utils.CameraStateLayoutUtils
import com.zaltabex.lutfilter.extension.doOnLaidOut
import com.zaltabex.lutfilter.extension.invisible
import com.zaltabex.lutfilter.extension.show
import com.fwlst.lib_base.utils.MmkvUtils
import com.fwlst.lib_base.utils.permissionUtilXX.AllowPermissionUseCase
import com.jtkj.common.mvvm.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.co.cyberagent.android.gpuimage.util.Rotation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraWaterActivity : BaseActivity(), AMapLocationListener {

    /**
     * Launches with a bare intent and no extras, so all state is built in onCreate.
     */
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CameraWaterActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Only the exact string "bus_update_water_data" acts; other strings are ignored. Delivery runs
     * on the main thread and only between the register call in onCreate and the unregister call in
     * onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleBus(msg: String) {
        when (msg) {
            "bus_update_water_data" -> {
                waterHelper?.refreshData()
            }
        }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; the lazy screen helper below
     * depends on it.
     */
    internal val binding: ActivityCameraHostmdBinding by lazy { ActivityCameraHostmdBinding.inflate(layoutInflater) }
    internal val cameraExtensionsScreen: CameraExtensionsScreen2 by lazy { CameraExtensionsScreen2(binding) }
    /**
     * Set in onPause and never cleared in this class, so after the first pause every onResume
     * reopens the camera.
     */
    private var isOnPauseCamera = false
    /**
     * The first RESUMED pass only flips this to true, so the refresh is skipped right after
     * creation and runs on each later return to the foreground.
     */
    private var needUpdateLocation = false
    internal var mCameraLoader: CameraLoader? = null
    internal val vm: CameraViewModel by viewModels()
    /**
     * A height of 0 for a ratio means the camera lacks that size; cameraReady removes such ratios
     * from the choices.
     */
    internal val cameraSize: CameraSize by lazy { CameraSize.getCameraSize(this@CameraWaterActivity) }
    internal var mCameraTipView: View? = null
    private lateinit var orientationListener: OrientationListener
    /**
     * Latest angle reported by the orientation listener; it is passed to capture so the photo
     * matches the device pose.
     */
    private var imgDegrees = 0
    internal val circleRadius = 20
    /**
     * 'HH' is 24-hour and 'a' adds the locale's AM/PM marker, so afternoon times read like "14:05"
     * followed by the Chinese afternoon marker.
     */
    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy/MM/dd HH:mma",
            Locale.CHINA
        )
    }
    private val locationManager: LocationManager by lazy {
        getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager
    }
    /**
     * Holds a System.nanoTime value, compared in changeScreen against a 100_000_000 ns (100 ms)
     * window.
     */
    private var lastScreenChangedTime = 0L //最后一次屏幕转换时间
    /**
     * Becomes null when the user closes the watermark in the popup, so every later use is a safe
     * call that does nothing.
     */
    internal var waterHelper: WaterBaseHelper? = null
    private val selectedWaterItem = MutableLiveData<WaterItem>()
    private lateinit var adapterWaterView: WaterViewAdapter
    private var popupWaters: PopupWindow? = null

    private var mLocationClient: AMapLocationClient? = null //高德定位客户端
    private var mLocationOption: AMapLocationClientOption? = null

    internal val modelTianXing:TianXingModel by lazy {
        ViewModelProvider(this).get(TianXingModel::class.java)
    }

    internal val modelMinePicture:MinePictureModel by lazy {
        ViewModelProvider(this).get(MinePictureModel::class.java)
    }

    /**
     * Any value other than 1 routes locating through LocationUtils; if no "locate_api" entry
     * exists, the AMap path stays the default.
     */
    private var isGaode = 1 //1是高德

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registers before locating starts so refresh messages posted during startup are received.
        EventBus.getDefault().register(this)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)

        //查看开关 选择定位方式
        SwitchKeyUtils.getCustomList().forEach { entity: CustomDataEntity ->
            if (entity.title == "locate_api") {
                // If several entries carry this title, the last one wins.
                isGaode = Integer.parseInt(entity.content)
            }
        }

        initView()
        initListener()

        // Installs template 1 before locating starts, so the first location result has a helper to
        // refresh.
        changeWaterView(listWaterItem[0])
        if (isGaode == 1) {  //高德
            gaoLocate()
        } else {
            locate()
        }

        // Runs after initView so both collectors start with the camera and watermark already
        // built.
        initFlow()
    }

    private fun initFlow() {
        // collectLatest drops a refresh still running when a newer location arrives. Null
        // locations are filtered out, so only real places are saved.
        lifecycleScope.launch {
            modelTianXing.location
                .filterNotNull()
                .collectLatest {
                    //拿到位置后保存并刷新水印
                    LocationAddressSaver(this@CameraWaterActivity).save(it)
                }
        }

        // repeatOnLifecycle runs the block on every entry into RESUMED and cancels it on leaving.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                //回到前台时刷新水印
                if (needUpdateLocation) {
                    waterHelper?.refreshData()
                } else {
                    needUpdateLocation = true
                }
            }
        }
    }

    private fun initListener() {
        binding.ivPreview.setOnClickListener {
            // The preview opens detail only when its tag holds a PictureInfo; a null or other tag
            // shows the retry toast.
            if (it.tag != null && it.tag is PictureInfo) {
                PictureDetailActivity.start(this, it.tag as PictureInfo)
            }else{
                ToastUtils.showShort("照片加载失败，请重新拍照~")
            }
        }

        binding.ivPickWater.setOnClickListener { showWatersList() }
        // Reuses the provider chosen in onCreate; the switch is not re-read here.
        binding.tvLocate.setOnClickListener {
            ToastUtils.showShort("正在刷新定位")
            if (isGaode == 1) {
                gaoLocate()
            } else {
                locate()
            }
        }
    }

    /**
     * Runs only after location permission is granted; the GPS check in InitLocalAction happens
     * first.
     */
    private fun locate() {
        AllowPermissionUseCase.useLocation(this@CameraWaterActivity,"","") {
            InitLocalAction(this@CameraWaterActivity).invoke()
            // The fix goes to the reverse geocoder; initFlow saves the place it returns.
            LocationUtils.getInstance(this@CameraWaterActivity)
                .setAddressCallback(LocateCallback(this@CameraWaterActivity))
            // The callback is set before getLocation so a quick result is not lost.
            LocationUtils.getInstance(this@CameraWaterActivity).getLocation()
        }
    }

    /**
     * Each call builds a fresh AMap client after destroying the old one, so only one client
     * reports to this listener.
     */
    private fun gaoLocate() {
        AllowPermissionUseCase.useLocation(this@CameraWaterActivity,"","") {
            InitLocalAction(this@CameraWaterActivity).invoke()
            //地图隐私合规
            AMapLocationClient.updatePrivacyShow(applicationContext, true, true)
            AMapLocationClient.updatePrivacyAgree(applicationContext, true)
            //高德定位
            //初始化定位
            mLocationClient?.onDestroy()
            mLocationClient = AMapLocationClient(applicationContext)
            //设置定位回调监听
            if (mLocationClient != null) {
                mLocationClient!!.setLocationListener(this@CameraWaterActivity)
            }
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位模式为高精度模式
            if (mLocationOption != null) {
                mLocationOption!!.locationMode =
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            }
            //设置返回地址信息
            if (mLocationOption != null) {
                mLocationOption!!.setNeedAddress(true)
            }

            //设置只定位一次
            if (mLocationOption != null) {
                // Once mode gives a single fix per start; each tap on the locate label triggers a
                // new one.
                mLocationOption!!.setOnceLocation(true)
            }

            //不允许模拟位置
            if (mLocationOption != null) {
                mLocationOption!!.isMockEnable = false
            }
            //给定位客户端对象设置定位参数
            if (mLocationClient != null) {
                mLocationClient!!.setLocationOption(mLocationOption)
            }
            //启动定位
            if (mLocationClient != null) {
                mLocationClient!!.startLocation()
            }
        }
    }


    /**
     * Order matters: the camera loader must exist before the layout listener opens it, and
     * initData's collectors use vm state set up by cameraReady.
     */
    private fun initView() {
        initCamera()
        initOrientation()

        binding.ivShutter.setOnClickListener {
            //拍照
            binding.pbPreviewLoading.show()
            vm.delayCapturePhoto(binding.gpuimage,imgDegrees,binding.flWaterContainer)
            // Controls stay disabled until other code re-enables them when capture finishes.
            cameraExtensionsScreen.enableAll(false)
        }

        cameraExtensionsScreen.setCheckLocationPermission {
            AllowPermissionUseCase.invoke(
                this@CameraWaterActivity,
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                "location"
            ) {
                // After permission is granted, the camera reopens only if a pause was recorded.
                if (isOnPauseCamera) {
                    onGPUImageResume()
                }
            }
        }
        // Opens the camera on the first layout pass, once the preview has its size.
        binding.gpuimage.addOnLayoutChangeListener(GpuLayoutListener(binding, this))
        initData()
    }

    private fun initOrientation() {
        orientationListener = OrientationListener(this) { isPortrait: Boolean, degrees: Int ->
            imgDegrees = degrees
            // imgDegrees and the watermark update on every event, even when changeScreen throttles
            // its own view rotation.
            changeScreen(isPortrait, degrees)
            waterHelper?.onOrientationChange(degrees)
        }
        orientationListener.enable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe to call here because initView always assigns orientationListener in onCreate.
        orientationListener.disable()
        needUpdateLocation = false

        EventBus.getDefault().unregister(this@CameraWaterActivity)
        //释放高德
        if(mLocationClient!=null){
            // Stops locating before destroying the client, then drops the reference so no callback
            // reaches a destroyed activity.
            mLocationClient!!.stopLocation()//停止定位
            mLocationClient!!.onDestroy()//销毁定位客户端，同时销毁本地定位服务。
            mLocationClient=null
        }
    }

    private fun initData() {
        // Child coroutines share one lifecycleScope job and are all cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            launch { observeCameraActions() }
            launch { observeCameraUiState() }
            launch { CaptureUiStateCollector(this@CameraWaterActivity).run() }
            launch { LatelyPictureWatcher(this@CameraWaterActivity).run() }
            //监听权重选择
            launch {
                vm.mIWeight.collectLatest {
                    // The weight flow is only logged.
                    LogUtils.e("weight:$it")
                }
            }
            //监听比例选择
            launch {
                vm.mBarSelected.collectLatest {
                    // A null selection is skipped; a typeMode outside the three ratios matches no
                    // branch and leaves the size unchanged.
                    it ?: return@collectLatest
                    when (it.mBarItem?.typeMode) {
                        RatioState.RATIO_1_1 -> changeSize(cameraSize.w_1_1, cameraSize.h_1_1)
                        RatioState.RATIO_3_4 -> changeSize(cameraSize.w_3_4, cameraSize.h_3_4)
                        RatioState.RATIO_9_16 -> changeSize(cameraSize.w_9_16, cameraSize.h_9_16)
                    }
                }
            }
            //监听闪光灯
            launch {
                vm.mFlashState.collectLatest {
                    changeFlashState(it)
                }
            }
        }
    }

    /**
     * GPS未开启时跳转到定位设置
     */
    internal fun initLocal() {
        // Only the GPS provider is checked, so the settings screen opens even when network
        // location is on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    private fun getTimeFormat(): String {
        return format.format(Date(System.currentTimeMillis()))
    }

    private fun initCamera() {
        // The boolean callback signals the camera opened: the view is hidden, then the rotation is
        // applied and the view is shown again after a delay.
        mCameraLoader = Camera2Loader(this) {
            if (it) {
                binding.gpuimage.invisible()
                updateGPUImageRotate()
            }
        }
        mCameraLoader!!.setOnPreviewFrameListener { data, width, height ->
            runOnUiThread {
                binding.gpuimage.updatePreviewFrame(data, width, height)
            }
        }
        // Starts at the 1:1 size before any ratio is selected.
        changeSize(cameraSize.w_1_1, cameraSize.h_1_1)
        //连续渲染
        binding.gpuimage.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY)
        cameraReady()
        vm.initFocus(binding.gpuimage, binding.tvZoom, mCameraLoader!!)
        mCameraTipView = with(CameraStateLayoutUtils) { createChangeTipView() }
    }

    private fun cameraReady() {
        //判断比例是否符合
        cameraExtensionsScreen.setScreenRatio(cameraExtensionsScreen.getScreenRatio().filterNot {
            if (cameraSize.h_1_1 == 0 && it.typeMode == RatioState.RATIO_1_1) {              //不支持1:1  就过滤掉
                return@filterNot true
            }
            return@filterNot false
        }.filterNot {
            if (cameraSize.h_3_4 == 0 && it.typeMode == RatioState.RATIO_3_4) {
                return@filterNot true
            }
            return@filterNot false
        }.filterNot {
            if (cameraSize.h_9_16 == 0 && it.typeMode == RatioState.RATIO_9_16) {
                return@filterNot true
            }
            return@filterNot false
        })

        // Runs after the ratio list is set, so the view model starts with only supported choices.
        vm.initCamera2(cameraSize)
    }

    /**
     * 改变容器大小
     */
    internal fun changeSize(w: Int, h: Int) {
        // Centers layout_2 in the container at the given size. If layoutParams are not
        // ConstraintLayout params, the cast throws, and the fallback only sets width and height.
        try {
            (binding.layout_2.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = w
                height = h
                topToTop = R.id.container
                bottomToBottom = R.id.container
                startToStart = R.id.container
                endToEnd = R.id.container
                binding.layout_2.layoutParams = this
            }
        } catch (e: Throwable) {
            //约束参数设置失败时只修改宽高
            binding.layout_2.updateLayoutParams<ViewGroup.LayoutParams> {
                width = w
                height = h
            }
            // On the fallback path only the exception message is logged.
            LogUtils.e(e.message)
        }
    }

    /**
     * 闪光灯
     */
    internal fun changeFlashState(state: FlashState) {
        // Does nothing while no loader exists.
        mCameraLoader?.setFlashMode(state)
    }

    /**
     * 恢复预览
     */
    private fun updateGPUImageRotate() {

        //映射预览方向
        val rotation: Rotation = getRotation(mCameraLoader!!.cameraOrientation)
        var flipHorizontal = false
        var flipVertical = false
        //前置摄像头fix
        if (mCameraLoader!!.isFrontCamera) {
            // Front frames are mirrored; at 0 or 180 the mirror axis is horizontal, while at 90 or
            // 270 the axes swap, so the vertical flip is used. For example, a front sensor at 270
            // gives ROTATION_270 with flipVertical set.
            if (rotation == Rotation.NORMAL || rotation == Rotation.ROTATION_180) {
                flipHorizontal = true
            } else {
                flipVertical = true
            }
        }
        binding.gpuimage.gpuImage.setRotation(rotation, flipHorizontal, flipVertical)
        // The view was hidden when the camera opened; waiting 1000 ms before showing it hides the
        // first frames drawn with the old rotation.
        binding.gpuimage.postDelayed({
            binding.gpuimage.show()
        }, 1000L)
    }

    private fun getRotation(orientation: Int): Rotation {
        // Any other value, including 0, 360 or a negative, falls back to NORMAL.
        return when (orientation) {
            90 -> Rotation.ROTATION_90
            180 -> Rotation.ROTATION_180
            270 -> Rotation.ROTATION_270
            else -> Rotation.NORMAL
        }
    }

    /**
     * 屏幕变化转换视图
     */
    private fun changeScreen(isPortrait: Boolean, degrees: Int) {
        val currentTime = System.nanoTime()
        // Events closer than 100 ms to the last accepted one are dropped; for example, calls at t
        // and t+50 ms rotate the views only for the first.
        if (currentTime - lastScreenChangedTime < 100_000_000L) {
            return
        }
        lastScreenChangedTime = currentTime
        val duration = 200L
        //旋转预览图
        binding.ivPreview.animate().run {
            this.rotation(degrees.toFloat())
            this.duration = duration
        }
        cameraExtensionsScreen.screenChanged(isPortrait, degrees.toFloat())
        updateWaterPosition(degrees)
    }

    private fun updateWaterPosition(degrees: Int) {
    }

    override fun onResume() {
        super.onResume()
        // The first onResume is skipped because the initial open comes from the layout listener.
        if (isOnPauseCamera) {  //只有有pause 才resume
            onGPUImageResume()
        }
    }

    private fun onGPUImageResume() {
        // Waits for a laid-out view so the reopened camera gets a sized surface.
        binding.gpuimage.doOnLaidOut {
            //重新打开相机
            mCameraLoader?.onResume()
            binding.gpuimage.postDelayed({
            }, 500L)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera when leaving the foreground and records the pause so onResume
        // reopens it.
        mCameraLoader?.onPause()
        isOnPauseCamera = true
    }

    private fun showWatersList() {
        // The popup and adapter are built once and reused on later opens.
        if (popupWaters == null) {
            val bindingPopup = PopupWatersBinding.inflate(layoutInflater)
            bindingPopup.ivCloseWater.setOnClickListener {
                // Closing clears the selection (-1), empties the overlay and drops the helper, so
                // later refreshes and config clicks do nothing.
                selectedWaterItem.value = null
                adapterWaterView.selectPos(-1)
                binding.flWaterContainer.removeAllViews()
                waterHelper = null
            }
            adapterWaterView = WaterViewAdapter(listWaterItem)
            adapterWaterView.setOnItemClickListener { _, _, i ->
                val waterItem = adapterWaterView.data[i]
                // Tapping the already selected item opens its settings; tapping another item
                // switches the template.
                if (i == adapterWaterView.selPos) {  //选中，跳转编辑页
                    waterHelper?.goConfigActivity()
                } else {
                    adapterWaterView.selectPos(i)
                    selectedWaterItem.value = waterItem
                    //刷新水印
                    changeWaterView(waterItem)
                }
            }
            bindingPopup.rvWaters.adapter = adapterWaterView
            bindingPopup.rvWaters.layoutManager = GridLayoutManager(this, 2)
            // The popup spans the full width and is 230 dp tall.
            popupWaters = PopupWindow(
                bindingPopup.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(230f)
            )
            popupWaters?.apply {
                this.isFocusable = true
                // A focusable popup with a transparent background closes on outside touches.
                this.isOutsideTouchable = true
                this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        // Dismisses before showing so the popup is never shown twice.
        if (popupWaters!!.isShowing) popupWaters!!.dismiss()
        popupWaters?.showAtLocation(binding.root, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun getWaterView(layoutId: Int) =
        LayoutInflater.from(this).inflate(layoutId, null)

    private fun changeWaterView(waterItem: WaterItem) {
        // Each WaterIndex maps to its own helper and layout; any unlisted index falls back to
        // template 1.
        waterHelper = when (waterItem.index) {
            WaterIndex.I1 -> Water1Helper(getWaterView(R.layout.water_view_01_xcps))
            WaterIndex.I2 -> Water2Helper(getWaterView(R.layout.water_view_02_kqdk))
            WaterIndex.I3 -> Water3Helper(getWaterView(R.layout.water_view_03_gcys))
            WaterIndex.I4 -> Water4Helper(getWaterView(R.layout.water_view_04_xmxc))
            WaterIndex.I5 -> Water5Helper(getWaterView(R.layout.water_view_05_aqjc))
            WaterIndex.I6 -> Water6Helper(getWaterView(R.layout.water_view_06_fdsy))
            WaterIndex.I7 -> Water7Helper(getWaterView(R.layout.water_view_07_xxdk))
            WaterIndex.I8 -> Water8Helper(getWaterView(R.layout.water_view_08_ppxc))
            else -> Water1Helper(getWaterView(R.layout.water_view_01_xcps))
        }
        // Clears the container so only the new template's view is shown.
        binding.flWaterContainer.removeAllViews()
        binding.flWaterContainer.addView(
            waterHelper!!.waterView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            // Error code 0 means success; other codes are only logged, and a null location is
            // ignored.
            if (aMapLocation.errorCode == 0) {
                // Stores "lat , lon"; for example, latitude 30.5 and longitude 114.3 are saved as
                // "30.5 , 114.3". The address itself is only logged.
                MmkvUtils.save(
                    "key_locationAddress",
                    aMapLocation.latitude.toString() + " , " + aMapLocation.longitude
                )
                waterHelper?.refreshData()
                Log.d(
                    "TAG",
                    "定位成功: " + aMapLocation.latitude + "," + aMapLocation.longitude + "," + aMapLocation.address
                )
            } else {
                Log.e(
                    "TAG",
                    "定位失败, errorCode:" + aMapLocation.errorCode + ", errorInfo:" + aMapLocation.errorInfo
                )
            }
        }
    }

}
