/*
 * Builds and runs the camera's top toolbar. It inflates a second layout into the activity's root
 * view and wires its buttons. Taps on the flash, ratio, countdown and guide-line buttons step
 * through that button's BarItem list, send the matching CameraUiAction on the action flow and show
 * the chosen item's cover. The watermark button opens a list in rvBar, and picks from that list
 * come back through the adapter's onItemClick. The switch button sends a camera-switch action,
 * forces flash off when moving to the front camera and flips cameraIndex once its spin animation
 * ends.
 */
package com.zaltabex.lutfilter.camera.ui

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.ui.model.AuxiliaryLineState
import com.zaltabex.lutfilter.camera.ui.model.BarItem
import com.zaltabex.lutfilter.camera.ui.model.CSwitch
import com.zaltabex.lutfilter.camera.ui.model.CountTimeState
import com.zaltabex.lutfilter.camera.ui.model.CameraUiAction
import com.zaltabex.lutfilter.camera.ui.model.FlashState
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import com.zaltabex.lutfilter.camera.ui.model.WaterState
import com.zaltabex.lutfilter.camera.ui.model.getAuxiliaryLines
import com.zaltabex.lutfilter.camera.ui.model.getCountTimes
import com.zaltabex.lutfilter.camera.ui.model.getFlashes
import com.zaltabex.lutfilter.camera.ui.model.getRatios
import com.zaltabex.lutfilter.camera.ui.model.getWaters
import com.zaltabex.lutfilter.databinding.CameraTopScreenBinding
import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds all toolbar state itself. Each BarItem list records the current choice through its items'
 * selected flags, and the *Show flags track which list rvBar is showing. Everything is built in
 * init, so the instance is ready to use once it is constructed.
 */
@Suppress("SetTextI18n")
class CameraExtensionsScreen(private val binding: ModuleLutCameraFilterAcitivityBinding) {

    private val context:Context = binding.root.context

    private var _topScreenBinding: CameraTopScreenBinding? = null
    /**
     * Throws if read while the backing field is null. init assigns it before any other use.
     */
    private val topScreenBinding get() = _topScreenBinding!!

    private var screenFlash: List<BarItem> = getFlashes()
    /**
     * Public and reassignable, so outside code can read or replace the ratio choices. The ratio
     * button cycles through whatever list is stored here at the time of the tap.
     */
    var screenRatio: List<BarItem> = getRatios()
    private var screenCountTimes: List<BarItem> = getCountTimes()
    private var screenAuxiliaryLines: List<BarItem> = getAuxiliaryLines()
    private var screenWater: List<BarItem> = getWaters()

    /**
     * These flags are all cleared together by dismissPopWindow. Of them, the watermark click
     * handler reads waterShow to decide whether a tap closes the list.
     */
    private var flashShow = false
    private var ratioShow = false
    private var countTimeShow = false
    private var auxiliaryLineShow = false
    private var waterShow = false

    /**
     * Ten dp converted to pixels once. It is used as rvBar's side margin when the list is anchored
     * to the left or right edge.
     */
    private val dp10 = ConvertUtils.dp2px(10F)
    private var isLeft = true

    /**
     * Built with the default arguments, so it has no replay and no buffer. An emit suspends until
     * every current collector has taken the value, and a value emitted with no collector is lost.
     */
    private val _action = MutableSharedFlow<CameraUiAction>()
    val action: Flow<CameraUiAction> = _action

    private val adapter = CameraBarAdapter()
    private val viewList = arrayListOf<View>()

    private var cameraIndex = 0 //==0[后置]，==1[前置]

    /**
     * Called instead of emitting when the LOCATION watermark is picked while a location permission
     * is missing. The host is expected to request the permission.
     */
    var checkLocationPermission:(()->Unit)? = null

    init {
        _topScreenBinding?.apply { binding.root.removeView(root) }

        // Passing true attaches the inflated toolbar to binding.root, so it appears over the
        // activity layout without any further addView.
        _topScreenBinding = CameraTopScreenBinding.inflate(LayoutInflater.from(context), binding.root, true)

        // viewList holds only the six buttons that screenChanged rotates. The list bars and
        // indicator dots are not included.
        viewList.add(topScreenBinding.cameraSwitch)
        viewList.add(topScreenBinding.cameraWater)
        viewList.add(topScreenBinding.cameraRatio)
        viewList.add(topScreenBinding.cameraFlash)
        viewList.add(topScreenBinding.cameraCountTime)
        viewList.add(topScreenBinding.cameraAuxiliaryLine)

        topScreenBinding.cameraRatio.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds the status bar height to the ratio button's existing top margin, so the button
            // sits below the status bar.
            this.topMargin += BarUtils.getStatusBarHeight()
        }

        topScreenBinding.rvBar.adapter = adapter

        // Handles a tap on an item in rvBar. item is the picked state, cover is its image and list
        // is the list that now holds the selection. If the root view has no lifecycle owner,
        // launch never runs and the tap has no effect.
        adapter.onItemClick = { item, cover, list ->
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // Each branch stores the returned list, emits the action, shows the cover and
                // closes the list. The watermark branch can stop before emitting.
                when (item) {
                    is FlashState -> {
                        screenFlash = list
                        _action.emit(CameraUiAction.SelectCameraFlash(item))
                        Glide.with(context).load(cover).into(topScreenBinding.cameraFlash)
                        dismissPopWindow()
                    }

                    is RatioState -> {
                        screenRatio = list
                        _action.emit(CameraUiAction.SelectCameraRatio(item))
                        Glide.with(context).load(cover).into(topScreenBinding.cameraRatio)
                        dismissPopWindow()
                    }

                    is CountTimeState -> {
                        screenCountTimes = list
                        _action.emit(CameraUiAction.SelectCameraCountTime(item))
                        Glide.with(context).load(cover).into(topScreenBinding.cameraCountTime)
                        dismissPopWindow()
                    }

                    is AuxiliaryLineState -> {
                        screenAuxiliaryLines = list
                        _action.emit(CameraUiAction.SelectCameraAuxiliaryLine(item))
                        Glide.with(context).load(cover).into(topScreenBinding.cameraAuxiliaryLine)
                        dismissPopWindow()
                    }

                    is WaterState -> {
                        // The list is stored before the permission check. The new selection is
                        // kept even when the LOCATION path below returns early.
                        screenWater = list
                        //检查定位权限
                        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                        // Stops at the first permission that is not granted. Example: fine denied
                        // and item LOCATION means the callback runs, nothing is emitted and the
                        // list stays open. Fine denied and any other watermark means the loop
                        // breaks and that watermark is emitted. Both granted means the loop ends
                        // and the item is emitted.
                        for (permission in permissions) {
                            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                                continue
                            }
                            if (item == WaterState.LOCATION) {
                                checkLocationPermission?.invoke()
                                return@launch
                            }
                            break
                        }

                        _action.emit(CameraUiAction.SelectCameraWater(item))
                        Glide.with(context).load(cover).into(topScreenBinding.cameraWater)
                        dismissPopWindow()
                    }
                }
            }
        }

        topScreenBinding.cameraFlash.setOnClickListener {
            // Disables the button to block repeat taps. The postDelayed below turns it back on
            // after 200 ms, whether or not the coroutine has finished.
            it.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // 前置镜头暂不支持闪光灯
                if (cameraIndex == 1) {
                    ToastUtils.showShort("前置暂不支持闪光灯")
                    return@launch
                }
                // getNextBarItemPos has already cleared the old selection when it returns, so
                // setting the new index keeps exactly one item selected. The cast assumes every
                // typeMode in screenFlash is a FlashState.
                val pos = getNextBarItemPos(screenFlash)
                if (pos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenFlash[pos].selected = true
                _action.emit(CameraUiAction.SelectCameraFlash(screenFlash[pos].typeMode as FlashState))
                Glide.with(context).load(screenFlash[pos].cover_def).into(topScreenBinding.cameraFlash)
            }
            topScreenBinding.cameraFlash.postDelayed({
                it.isEnabled = true
            }, 200)
        }

        topScreenBinding.cameraRatio.setOnClickListener {
            it.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // Same cycling as flash: clear the current item, select the next one (wrapping to
                // the first) and emit it.
                val pos = getNextBarItemPos(screenRatio)
                if (pos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenRatio[pos].selected = true
                _action.emit(CameraUiAction.SelectCameraRatio(screenRatio[pos].typeMode as RatioState))
                Glide.with(context).load(screenRatio[pos].cover_def).into(topScreenBinding.cameraRatio)
            }
            topScreenBinding.cameraRatio.postDelayed({
                it.isEnabled = true
            }, 200)
        }

        topScreenBinding.cameraCountTime.setOnClickListener {
            it.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // Same cycling for the countdown list. The cast requires every typeMode in it to
                // be a CountTimeState.
                val pos = getNextBarItemPos(screenCountTimes)
                if (pos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenCountTimes[pos].selected = true
                _action.emit(CameraUiAction.SelectCameraCountTime(screenCountTimes[pos].typeMode as CountTimeState))
                Glide.with(context).load(screenCountTimes[pos].cover_def).into(topScreenBinding.cameraCountTime)
            }
            topScreenBinding.cameraCountTime.postDelayed({
                it.isEnabled = true
            }, 200)
        }

        topScreenBinding.cameraAuxiliaryLine.setOnClickListener {
            it.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // Same cycling for the guide-line list. The cast requires every typeMode in it to
                // be an AuxiliaryLineState.
                val pos = getNextBarItemPos(screenAuxiliaryLines)
                if (pos == -1) {
                    LogUtils.e("功能切换失败，请检查数据源")
                    return@launch
                }
                screenAuxiliaryLines[pos].selected = true
                _action.emit(CameraUiAction.SelectCameraAuxiliaryLine(screenAuxiliaryLines[pos].typeMode as AuxiliaryLineState))
                Glide.with(context).load(screenAuxiliaryLines[pos].cover_def).into(topScreenBinding.cameraAuxiliaryLine)
            }
            topScreenBinding.cameraAuxiliaryLine.postDelayed({
                it.isEnabled = true
            }, 200)
        }

        topScreenBinding.cameraWater.setOnClickListener {
            it.isEnabled = false
            // Closes the list only if it is open and showing the watermark choices. Comparing with
            // == checks that the list contents are equal, not that it is the same instance.
            // Otherwise the watermark list is opened.
            if (waterShow && adapter.mList == screenWater) {
                dismissPopWindow()
            } else {
                showWaterTimePopWindow()
            }
            topScreenBinding.cameraWater.postDelayed({
                it.isEnabled = true
            }, 200)
        }

        topScreenBinding.cameraSwitch.setOnClickListener {
            it.isEnabled = false
            binding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // The switch action is emitted before any flash reset, so collectors see the
                // camera switch first and then the flash change.
                _action.emit(CameraUiAction.SwitchCamera(CSwitch.None))
                // cameraIndex flips only when the animation ends. Here 0 still means the back
                // camera is active, so this branch runs when switching to the front camera.
                if (cameraIndex == 0) {

                    //检查是否有开启闪光灯，有则关闭，
                    var flashOn = false
                    // Clears every selected item that is ON or AUTO. If any was cleared, the OFF
                    // item is selected and emitted so the front camera starts with flash off.
                    screenFlash.forEach {
                        if (it.selected && (it.typeMode == FlashState.ON || it.typeMode == FlashState.AUTO)) {
                            it.selected = false
                            flashOn = true
                        }
                    }
                    if (flashOn) {
                        val pos = getFlashOffPos()
                        if (pos != -1) {
                            screenFlash[pos].selected = true
                            _action.emit(CameraUiAction.SelectCameraFlash(screenFlash[pos].typeMode as FlashState))
                            Glide.with(context).load(screenFlash[pos].cover_def).into(topScreenBinding.cameraFlash)
                            ToastUtils.showShort("前置暂不支持闪光灯")
                        } else {
                            LogUtils.e("请检查数据源")
                        }
                    }
                }

                topScreenBinding.cameraSwitch.animate().apply {
                    // The rotation is captured before the spin. Restoring it in onAnimationEnd
                    // puts the icon back at the angle set by screenChanged after turning 180
                    // degrees.
                    val curRotation = topScreenBinding.cameraSwitch.rotation
                    rotationBy(180f)
                    duration = 300

                    setListener(object : AnimatorListenerAdapter(){
                        override fun onAnimationEnd(animation: Animator) {
                            if (curRotation == 0f) {
                                topScreenBinding.cameraSwitch.rotation = 0f
                            } else {
                                topScreenBinding.cameraSwitch.rotation = curRotation
                            }

                            val switchIcon = if (cameraIndex == 0) {
                                cameraIndex = 1
                                R.mipmap.icon_xjfz
                            } else {
                                cameraIndex = 0
                                R.mipmap.icon_xjfz
                            }
                            topScreenBinding.cameraSwitch.setImageResource(switchIcon)
                            // Removes the listener from the shared ViewPropertyAnimator, so later
                            // animations on this button, such as screenChanged's rotation, do not
                            // run this end logic again.
                            setListener(null)
                        }
                    })
                }.start()
            }
            topScreenBinding.cameraSwitch.postDelayed({
                it.isEnabled = true
            }, 200)
        }
    }

    /**
     * Clears the first selected item and returns the index after it, wrapping around. Example:
     * with 3 items and index 2 selected, index 2 is cleared and 0 is returned. If no item is
     * selected, it returns -1 and changes nothing.
     */
    private fun getNextBarItemPos(barItemList: List<BarItem>): Int {
        barItemList.forEachIndexed { index, barItem ->
            if (barItem.selected) {
                barItem.selected = false
                return if (index < barItemList.size - 1) index + 1 else 0
            }
        }
        return -1
    }

    // 前置关闭闪光灯
    private fun getFlashOffPos(): Int {
        // Returns the index of the first OFF item, or -1 if the list has none. The switch handler
        // then only logs the problem.
        screenFlash.forEachIndexed { index, barItem ->
            if (barItem.typeMode == FlashState.OFF) {
                return index
            }
        }
        return -1
    }

    private fun showFlashPopWindow() {
        left()
        flashShow = true
        adapter.setList(screenFlash)
        topScreenBinding.rvBar.visibility = View.VISIBLE
        visiblePoint(topScreenBinding.point1)
    }

    private fun showRatioPopWindow() {
        left()
        ratioShow = true
        adapter.setList(screenRatio)
        topScreenBinding.rvBar.visibility = View.VISIBLE
        visiblePoint(topScreenBinding.point2)
    }

    private fun showCountTimePopWindow() {
        left()
        countTimeShow = true
        adapter.setList(screenCountTimes)
        topScreenBinding.rvBar.visibility = View.VISIBLE
        visiblePoint(topScreenBinding.point3)
    }

    private fun showAuxiliaryLinePopWindow() {
        left()
        auxiliaryLineShow = true
        adapter.setList(screenAuxiliaryLines)
        topScreenBinding.rvBar.visibility = View.VISIBLE
        visiblePoint(topScreenBinding.point4)
    }

    /**
     * Anchors rvBar to the right edge, fills it with the watermark choices and shows dot 5 under
     * the watermark button.
     */
    private fun showWaterTimePopWindow() {
        right()
        waterShow = true
        adapter.setList(screenWater)
        topScreenBinding.rvBar.visibility = View.VISIBLE
        visiblePoint(topScreenBinding.point5)
    }

    /**
     * Hides rvBar and every dot and clears all five show flags, whichever list was open.
     */
    private fun dismissPopWindow() {
        topScreenBinding.rvBar.visibility = View.GONE
        visiblePoint()
        flashShow = false
        ratioShow = false
        countTimeShow = false
        auxiliaryLineShow = false
        waterShow = false
    }

    /**
     * Hides all five dots first, so at most one dot is ever visible. A null argument leaves none
     * visible.
     */
    private fun visiblePoint(v: View? = null) {
        topScreenBinding.point1.visibility = View.INVISIBLE
        topScreenBinding.point2.visibility = View.INVISIBLE
        topScreenBinding.point3.visibility = View.INVISIBLE
        topScreenBinding.point4.visibility = View.INVISIBLE
        topScreenBinding.point5.visibility = View.INVISIBLE
        v?.visibility = View.VISIBLE
    }

    private fun left() {
        if (!isLeft) {
            rvMoveStart()
        }
    }

    /**
     * Moves the list only when it is currently on the left, so repeated calls do not rebuild the
     * constraints.
     */
    private fun right() {
        if (isLeft) {
            rvMoveEnd()
        }
    }

    /**
     * Copies the root's current constraints, removes rvBar's start link and pins its end to the
     * parent's end with a 10 dp margin. Clearing START first keeps the old left anchor from
     * holding the list in place. isLeft records the new side.
     */
    private fun rvMoveEnd(){
        ConstraintSet().let {
            it.clone(topScreenBinding.root)
            it.clear(topScreenBinding.rvBar.id,START)
            it.connect(topScreenBinding.rvBar.id, END, ConstraintSet.PARENT_ID, END, dp10)
            it.applyTo(topScreenBinding.root)
            isLeft = false
        }
    }

    fun showTopScreen(){
        topScreenBinding.constraint.show()
    }

    fun hideTopScreen(){
        topScreenBinding.constraint.hide()
    }

    /**
     * Mirror of rvMoveEnd. It removes the end link and pins rvBar's start to the parent's start
     * with the same margin.
     */
    private fun rvMoveStart(){
        ConstraintSet().let {
            it.clone(topScreenBinding.root)
            it.clear(topScreenBinding.rvBar.id, END)
            it.connect(topScreenBinding.rvBar.id, START, ConstraintSet.PARENT_ID, START, dp10)
            it.applyTo(topScreenBinding.root)
            isLeft = true
        }
    }

    /**
     * Covers five buttons. The camera-switch button is not affected.
     */
    fun enableAll(enable:Boolean = true){
        topScreenBinding.cameraAuxiliaryLine.isEnabled = enable
        topScreenBinding.cameraCountTime.isEnabled = enable
        topScreenBinding.cameraRatio.isEnabled = enable
        topScreenBinding.cameraWater.isEnabled = enable
        topScreenBinding.cameraFlash.isEnabled = enable
    }

    /**
     * rotation() animates each button to an absolute angle, so repeated calls with the same
     * degrees leave the buttons where they are. The adapter receives the same orientation values
     * and redraws every row.
     */
    fun screenChanged(isPortrait:Boolean,degrees:Float){
        viewList.forEach {
            it.animate().apply {
                rotation(degrees)
                duration = 200
            }
        }
        adapter.isPortrait = isPortrait
        adapter.degrees = degrees
        adapter.notifyDataSetChanged()
    }
}
