/*
 * Helpers that LutCameraFilterActivity hands its flow collectors and layout callbacks to. Each
 * suspend function collects one flow for the life of its coroutine and pushes the changes into the
 * activity's views, the view model or the camera loader. View-model state drives the preview size,
 * and the top bar's actions feed back into the view model, so the two collectors form a loop
 * through it.
 */
package com.zaltabex.lutfilter.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.drawToBitmap
import com.zaltabex.lutfilter.camera.ui.model.CameraState
import com.zaltabex.lutfilter.camera.ui.model.CameraUiAction
import com.zaltabex.lutfilter.camera.ui.model.RatioState
import com.zaltabex.lutfilter.camera.utils.CameraStateLayoutUtils
import com.zaltabex.lutfilter.databinding.ModuleLutCameraFilterAcitivityBinding
import kotlinx.coroutines.flow.collectLatest
import java.text.SimpleDateFormat
import java.util.Locale

/** The date watermark's format. */
internal val formatInitializer: () -> SimpleDateFormat = { SimpleDateFormat("yyyy/MM/dd HH:mma", Locale.CHINA) }

/** Starts the camera on the preview's first layout. */
internal fun gpuimageLayoutChangeListener(binding: ModuleLutCameraFilterAcitivityBinding, activity: LutCameraFilterActivity): View.OnLayoutChangeListener =
    GpuImageLayoutListener(binding, activity)

/** A ready camera sizes the preview for the chosen ratio. */
internal suspend fun collectCameraUiState(activity: LutCameraFilterActivity) = with(activity) {
    // collectLatest drops any work on an older state when a new one arrives; states other than
    // READY change nothing.
    vm.cameraUiState.collectLatest { state ->
        if (state.cameraState != CameraState.READY) return@collectLatest
        when (state.cameraRatio) {
            RatioState.RATIO_1_1 -> changeSize(cameraSize.w_1_1, cameraSize.h_1_1)
            RatioState.RATIO_3_4 -> changeSize(cameraSize.w_3_4, cameraSize.h_3_4)
            RatioState.RATIO_9_16 -> changeSize(cameraSize.w_9_16, cameraSize.h_9_16)
            RatioState.RATIO_ALL -> changeSize(cameraSize.w_full, cameraSize.h_full)
        }
        // The preview is resized before the view is told the new ratio.
        binding.gpuimage.changeRatioState(state.cameraRatio)
    }
}

/** The top bar's choices go to the view model and the camera; flash and countdown changes show a tip. */
internal suspend fun collectBarActions(activity: LutCameraFilterActivity) = with(activity) {
    cameraExtensionsScreen.action.collectLatest {
        // Only countdown and flash changes set a tip; the other actions show none.
        var tip: Any? = null
        when (it) {
            is CameraUiAction.SwitchCamera -> mCameraLoader?.switchCamera()
            is CameraUiAction.SelectCameraRatio -> vm.changeRatioSize(cameraSize, it.state)
            is CameraUiAction.SelectCameraCountTime -> vm.changeCountTimeState(it.state).also { _ -> tip = it.state }
            is CameraUiAction.SelectCameraAuxiliaryLine -> vm.changeAuxiliaryLineState(it.state)
            is CameraUiAction.SelectCameraFlash -> {
                vm.switchFlash(it.state)
                changeFlashState(it.state)
                tip = it.state
            }
            is CameraUiAction.SelectCameraWater -> vm.changeWaterState(it.state)
        }
        // Copied to a local so the null check still holds on the next line.
        val tipView = mCameraTipView
        if (tip != null && tipView != null) {
            val params = binding.layout_2.layoutParams
            // The vertical centre of layout_2 is its top margin plus half its height; the margin
            // is taken as 0 when its parameters carry no margins.
            val baseY = ((params as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + params.height / 2
            // tip is a var changed inside a lambda, so the compiler cannot smart-cast it, and the
            // !! is needed even after the check.
            with(CameraStateLayoutUtils) { showCameraStateTipView(tipView, baseY, tip!!) }
        }
    }
}

internal suspend fun collectCaptureUiState(activity: LutCameraFilterActivity) = CaptureUiStateCollector(activity).collect()

internal suspend fun collectAuxiliaryLineState(activity: LutCameraFilterActivity) = AuxiliaryLineCollector(activity).collect()

internal suspend fun collectWaterState(activity: LutCameraFilterActivity) = WaterStateCollector(activity).collect()

/** The laid-out date text, as the bitmap the view model draws into the photo. */
internal class WaterTimeLaidOutAction(private val activity: LutCameraFilterActivity, private val textView: TextView) : (View) -> Unit {
    override fun invoke(view: View) {
        // This runs each time the callback fires, so the view model always holds a snapshot of the
        // latest text.
        activity.vm.setWaterBitmap(textView.drawToBitmap())
    }
}

/** The laid-out place text, as the bitmap the view model draws into the photo. */
internal class WaterLocalLaidOutAction(private val activity: LutCameraFilterActivity, private val textView: TextView) : (View) -> Unit {
    override fun invoke(view: View) {
        // This writes the same view-model setter as the date action, so whichever of the two ran
        // last supplies the bitmap.
        activity.vm.setWaterBitmap(textView.drawToBitmap())
    }
}

/** The place text on its first layout: measured to its content before it is drawn. */
internal class WaterLocalNarrowLaidOutAction(private val activity: LutCameraFilterActivity, private val textView: TextView) : (View) -> Unit {
    override fun invoke(view: View) {
        // UNSPECIFIED lets the text take its natural size; it is then laid out again at the same
        // top-left corner before the snapshot.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        textView.layout(textView.left, textView.top, textView.left + textView.measuredWidth, textView.top + textView.measuredHeight)
        activity.vm.setWaterBitmap(textView.drawToBitmap())
    }
}
