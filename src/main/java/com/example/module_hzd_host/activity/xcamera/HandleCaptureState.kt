/*
 * Reacts to capture state updates on the camera activity. A finished capture waits, hides the
 * loading bar, re-enables the shutter and extension controls, then passes the file path and
 * waterHelper's name to saveWaterPicture and shows the result as a rounded preview. A failed
 * capture shows the error and hides the loading bar. Started, ready and not-ready states change
 * nothing.
 */
package com.example.module_hzd_host.activity.xcamera

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaltabex.lutfilter.camera.ui.model.CaptureState
import com.zaltabex.lutfilter.extension.hide
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CameraWaterActivity.handleCaptureState(state: CaptureState) {
    when (state) {
        is CaptureState.CaptureStarted -> {

        }

        is CaptureState.CaptureReady -> {

        }

        is CaptureState.CaptureNotReady -> {

        }

        is CaptureState.CaptureFinished -> {
            // Suspends the caller for 1.5 seconds before the controls come back, while the loading
            // bar stays visible.
            delay(1500)
            binding.pbPreviewLoading.hide()
            binding.ivShutter.isEnabled = true
            cameraExtensionsScreen.enableAll(true)
            val path = state.file.absolutePath
            // Saving runs in its own lifecycle coroutine, so this handler returns without waiting
            // for it; nothing is saved when waterHelper is null.
            lifecycleScope.launch {
                waterHelper?.let {
                    modelMinePicture.saveWaterPicture(path, it.name).collect { info ->
                        if (info == null) {
                            ToastUtils.showShort("保存失败")
                            return@collect
                        }

                        Glide.with(this@handleCaptureState).load(info.absolutPath)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(circleRadius)
                                )
                            )
                            .into(binding.ivPreview)
                        // Keeps the saved info on the preview view next to the image it shows.
                        binding.ivPreview.tag = info
                    }
                }
            }
        }

        is CaptureState.CaptureFailed -> {
            ToastUtils.showLong(state.exception.toString())
            binding.pbPreviewLoading.hide()
        }
    }
}
