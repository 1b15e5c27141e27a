/*
 * Turns each capture UI state into view changes on the camera screen. A failure shows the
 * exception in a long toast and restores the preview thumbnail. A capture start sets up the time
 * or location watermark label to match the state's waterState. A finished capture waits, then
 * re-enables the shutter and extension controls and loads the saved file into the preview
 * thumbnail. Each branch returns or ends the block, so one emission triggers only one of these
 * paths.
 */
package com.zaltabex.lutfilter.activity

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaltabex.lutfilter.camera.ui.model.CaptureState
import com.zaltabex.lutfilter.camera.ui.model.WaterState
import com.zaltabex.lutfilter.extension.doReOnLaidOut
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class CaptureUiStateCollector(private val activity: LutCameraFilterActivity) {

    suspend fun collect() {
        activity.vm.captureUiState.collectLatest { state ->
            if (state is CaptureState.CaptureFailed) {
                ToastUtils.showLong("${state.exception}")
                activity.binding.pbPreviewLoading.hide()
                activity.binding.ivPreview.show()
                return@collectLatest
            }

            if (state is CaptureState.CaptureStarted) {
                when (state.waterState) {
                    WaterState.None -> {
                        activity.binding.tvWaterTime.visibility = View.GONE
                        activity.binding.tvWaterLocal.visibility = View.GONE
                    }

                    WaterState.DATE -> {
                        activity.binding.tvWaterLocal.visibility = View.GONE
                        activity.binding.tvWaterTime.apply tvWaterTime@{
                            visibility = View.VISIBLE
                            text = activity.timeFormat
                            doReOnLaidOut(WaterTimeLaidOutAction(activity, this@tvWaterTime))
                        }
                    }

                    WaterState.LOCATION -> {
                        activity.binding.tvWaterTime.visibility = View.GONE
                        activity.binding.tvWaterLocal.apply tvWaterLocal@{
                            visibility = View.VISIBLE
                            // A width of zero or less means the label has no laid-out size yet. In
                            // that case initLocal is called, one space is appended to the current
                            // text, and the narrow-layout action is registered instead of the
                            // regular one.
                            if (width <= 0) {
                                activity.initLocal()
                                text = "${text} "
                                doReOnLaidOut(WaterLocalNarrowLaidOutAction(activity, this@tvWaterLocal))
                            } else {
                                doReOnLaidOut(WaterLocalLaidOutAction(activity, this@tvWaterLocal))
                            }
                        }
                    }
                }
                return@collectLatest
            }

            if (state is CaptureState.CaptureFinished) {
                // Wait before showing the captured preview
                delay(1500)
                activity.binding.pbPreviewLoading.hide()

                activity.binding.ivPreview.show()

                // The shutter, picConstraint and all extension controls are switched back on
                // together once the capture is shown.
                activity.binding.cameraShutter.isEnabled = true
                activity.binding.picConstraint.isEnabled = true
                activity.cameraExtensionsScreen.enableAll(true)

                val capturedImagePath = state.file.absolutePath
                Glide.with(activity)
                    .load(state.file)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(activity.circleRadius)))
                    .into(activity.binding.ivPreview)
                // The thumbnail's tag holds the absolute path of the latest capture, so code
                // holding the view can find the file it shows.
                activity.binding.ivPreview.tag = capturedImagePath
            }
        }
    }
}
