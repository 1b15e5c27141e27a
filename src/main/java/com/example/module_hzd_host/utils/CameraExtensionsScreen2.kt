/*
 * Drives the camera screen's bar buttons for flash, ratio, countdown and camera switching, and
 * publishes each choice as a CameraUiAction on a shared flow that callers collect through
 * getAction. Each option list keeps one BarItem marked selected. A click moves that mark to the
 * next item, emits the matching action and shows the new item's cover on the button. Flash also
 * depends on cameraIndex: on the front camera it can't be cycled, and switching to the front
 * camera turns an ON or AUTO flash to OFF. screenChanged rotates the bar views and passes the
 * orientation to the adapter.
 */
package com.example.module_hzd_host.utils

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.databinding.ActivityCameraHostmdBinding
import com.zaltabex.lutfilter.camera.ui.CameraBarAdapter
import com.zaltabex.lutfilter.camera.ui.model.BarItem
import com.zaltabex.lutfilter.camera.ui.model.CSwitch
import com.zaltabex.lutfilter.camera.ui.model.CameraUiAction
import com.zaltabex.lutfilter.camera.ui.model.CountTimeState
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import com.zaltabex.lutfilter.camera.ui.model.getAuxiliaryLines
import com.zaltabex.lutfilter.camera.ui.model.getCountTimes
import com.zaltabex.lutfilter.camera.ui.model.getFlashes
import com.zaltabex.lutfilter.camera.ui.model.getRatios
import com.zaltabex.lutfilter.camera.ui.model.getWaters
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CameraExtensionsScreen2 (private val binding: ActivityCameraHostmdBinding){
    private val context = binding.root.context
    //摄像头，0-后置，1-前置
    private var cameraIndex = 0

    //闪光灯
    private var screenFlash: List<BarItem> = getFlashes()

    //拍摄比例
    private var screenRatio: List<BarItem> = getRatios()

    //倒计时
    private var screenCountTimes: List<BarItem> = getCountTimes()

    //辅助线
    private var screenAuxiliaryLines: List<BarItem> = getAuxiliaryLines()

    //水印
    private var screenWater: List<BarItem> = getWaters()

    private var flashShow = false
    private var ratioShow = false
    private var countTimeShow = false
    private var waterShow = false
    private var auxiliaryLineShow = false

    private val dp10 = ConvertUtils.dp2px(10f)

    private var isLeft = true

    /**
     * No replay and no buffer, so emit suspends until every current collector has taken the value,
     * and a value emitted with no collector is lost. This is why each emit runs inside a launched
     * coroutine.
     */
    private val _action = MutableSharedFlow<CameraUiAction>()

    private var checkLocationPermission : (() -> Unit) ?=null

    fun getScreenRatio():List<BarItem>{
        return screenRatio
    }

    /**
     * Click handlers read this field on each click, so a list set here is used from the next ratio
     * click on.
     */
    fun setScreenRatio(screenRatio: List<BarItem>){
        this.screenRatio = screenRatio
    }
    fun getAction(): Flow<CameraUiAction> = _action

    fun getCheckLocationPermission(): (() -> Unit)? {
        return checkLocationPermission
    }

    fun setCheckLocationPermission(checkLocationPermission: (() -> Unit)?) {
        this.checkLocationPermission = checkLocationPermission
    }

    private val adapter = CameraBarAdapter()

    /**
     * Views turned by screenChanged. tvLocate is rotated but is not switched by enableAll.
     */
    private val viewList = arrayListOf<View>().apply {
        add(binding.tvSwitchCam)
        add(binding.tvFlash)
        add(binding.tvCountdown)
        add(binding.tvRatio)
        add(binding.tvLocate)
    }

    init {
        // The button is disabled at once and re-enabled 200 ms later by postDelayed, whether or
        // not the coroutine has finished. This blocks fast repeat taps.
        binding.tvFlash.setOnClickListener {
            binding.tvFlash.isEnabled = false
            // With no lifecycle owner on the view tree, the safe calls skip the launch, so the
            // click changes nothing. The button is still re-enabled.
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch{
                // On the front camera the current flash selection is kept as it is.
                if (cameraIndex == 1) {
                    ToastUtils.showShort("前置暂不支持闪光灯")
                    return@launch
                }
                // A result of -1 means no item was selected, and the list is left as it was.
                val screenFlashIndex = getNextBarItemPos(screenFlash)
                if (screenFlashIndex == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenFlash[screenFlashIndex].selected = true
                // The cast needs every flash item's typeMode to be a FlashState, or it throws.
                _action.emit(CameraUiAction.SelectCameraFlash((screenFlash[screenFlashIndex].typeMode as FlashState)))
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its minimum size first, otherwise it would not appear.
                val drawable = ContextCompat.getDrawable(context, screenFlash[screenFlashIndex].cover_def)
                drawable?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    binding.tvFlash.setCompoundDrawables(null, it, null, null)
                }
            }
            binding.tvFlash.postDelayed({
                binding.tvFlash.isEnabled = true
            }, 200L)
        }
        // Same cycle as flash, with no camera check, since ratio works on both cameras.
        binding.tvRatio.setOnClickListener {
            binding.tvRatio.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch{
                val screenRatioIndex = getNextBarItemPos(screenRatio)
                if (screenRatioIndex == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenRatio[screenRatioIndex].selected = true
                _action.emit(CameraUiAction.SelectCameraRatio((screenRatio[screenRatioIndex].typeMode as RatioState)))
                val drawable = ContextCompat.getDrawable(context, screenRatio[screenRatioIndex].cover_def)
                drawable?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    binding.tvRatio.setCompoundDrawables(null, it, null, null)
                }
            }
            binding.tvRatio.postDelayed({
                binding.tvRatio.isEnabled = true
            }, 200L)
        }
        // Cycles the countdown options in the same way.
        binding.tvCountdown.setOnClickListener {
            binding.tvCountdown.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch{
                val screenCountTimeIndex = getNextBarItemPos(screenCountTimes)
                if (screenCountTimeIndex == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenCountTimes[screenCountTimeIndex].selected = true
                _action.emit(CameraUiAction.SelectCameraCountTime((screenCountTimes[screenCountTimeIndex].typeMode as CountTimeState)))
                val drawable = ContextCompat.getDrawable(context, screenCountTimes[screenCountTimeIndex].cover_def)
                drawable?.let {
                    it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                    binding.tvCountdown.setCompoundDrawables(null, it, null, null)
                }
            }
            binding.tvCountdown.postDelayed({
                binding.tvCountdown.isEnabled = true
            }, 200L)
        }

        binding.tvSwitchCam.setOnClickListener {
            binding.tvSwitchCam.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch{
                // SwitchCamera is emitted before cameraIndex flips, so collectors see the action
                // while the index still holds the old camera.
                _action.emit(CameraUiAction.SwitchCamera(CSwitch.None))
                cameraIndex = cameraIndex xor 1
                if (cameraIndex == 1){
                    // Clears an ON or AUTO selection. If flash was already OFF, nothing changes
                    // and no flash action is sent.
                    var hasChanged = false
                    screenFlash.forEach {
                        if (it.selected) {
                            if (it.typeMode == FlashState.ON || it.typeMode == FlashState.AUTO) {
                                it.selected = false
                                hasChanged = true
                            }
                        }
                    }
                    if (!hasChanged) return@launch
                    // If no OFF item exists, the cleared list keeps no selection, and later flash
                    // clicks get -1 and only log.
                    val screenFlashIndex = getFlashOffPos()
                    if (screenFlashIndex == -1) {
                        LogUtils.e("请检查数据源")
                        return@launch
                    }
                    screenFlash[screenFlashIndex].selected = true
                    _action.emit(CameraUiAction.SelectCameraFlash((screenFlash[screenFlashIndex].typeMode as FlashState)))
                    ToastUtils.showShort("前置暂不支持闪光灯")
                }
            }
            binding.tvSwitchCam.postDelayed({
                binding.tvSwitchCam.isEnabled = true
            }, 200L)
        }
    }

    /**
     * Clears the first selected item and returns the index after it, wrapping to the start. The
     * caller must then set selected on that index. Example: with three items and index 2 selected,
     * index 2 is cleared and 0 is returned. With index 0 selected, 1 is returned.
     */
    fun getNextBarItemPos(barItemList: List<BarItem>): Int {
        barItemList.forEachIndexed { index, barItem ->
            if (barItem.selected) {
                barItem.selected = false
                return if (index < barItemList.size - 1) index + 1 else 0
            }
        }
        return -1
    }

    /**
     * Returns the first index whose typeMode is FlashState.OFF, or -1.
     */
    fun getFlashOffPos(): Int {
        screenFlash.forEachIndexed { index, barItem ->
            if (barItem.typeMode == FlashState.OFF) {
                return index
            }
        }
        return -1
    }

    /**
     * Also used to undo the per-click disabling.
     */
    fun enableAll(enable: Boolean = true){
        binding.tvFlash.isEnabled = enable
        binding.tvSwitchCam.isEnabled = enable
        binding.tvRatio.isEnabled = enable
        binding.tvCountdown.isEnabled = enable
    }

    /**
     * Each view animates over 200 ms to the absolute angle given, not by adding to its current
     * angle. notifyDataSetChanged rebinds every adapter item so it picks up the new isPortrait and
     * degrees.
     */
    fun screenChanged(isPortrait: Boolean, degrees: Float){
        viewList.forEach {
            it.animate().also { animate ->
                animate.rotation(degrees)
                animate.duration = 200
            }
        }
        adapter.isPortrait = isPortrait
        adapter.degrees = degrees
        adapter.notifyDataSetChanged()
    }

}
