/*
 * Shows a short-lived tip overlay on the activity's content frame when a flash or count-time state
 * changes. createChangeTipView inflates the tip with the content frame as its layout parent, which
 * gives it the FrameLayout.LayoutParams that showCameraStateTipView later casts. generateStateInfo
 * turns the state into an image and text. The shared removeJob holds the one pending removal, so
 * rapid changes keep a single tip that vanishes 500 ms after the last one.
 */
package com.zaltabex.lutfilter.camera.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.entity.CameraChangeStateEntity
import com.zaltabex.lutfilter.camera.ui.model.CountTimeState
import com.zaltabex.lutfilter.camera.ui.model.FlashState

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CameraStateLayoutUtils {

    /**
     * Shared across every activity that calls this object. Each call replaces it, so at most one
     * removal is pending at a time.
     */
    private var removeJob: Job? = null

    @JvmStatic
    fun AppCompatActivity.showCameraStateTipView(tipView: View, marginTop: Int, state: Any) {
        // Any state other than FlashState or CountTimeState yields null, and then nothing is shown
        // or cancelled.
        val entity = generateStateInfo(state) ?: return
        val layout = findViewById<FrameLayout>(android.R.id.content)
        layout?.run {
            // 先移除之前的任务
            removeJob?.cancel()
            // If the view is already attached, it stays and only its image, text and removal timer
            // are renewed.
            if (indexOfChild(tipView) == -1) {
                // The cast throws unless the view already carries FrameLayout.LayoutParams, as a
                // view from createChangeTipView does.
                val params = (tipView.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = marginTop
                }
                tipView.layoutParams = params
                // Adding at index childCount puts the tip last, so it draws above the rest of the
                // content.
                addView(tipView, childCount)
            }
            val tipImage: ImageView = tipView.findViewById<ImageView>(R.id.tip_image)!!
            val textView: TextView = tipView.findViewById<TextView>(R.id.tip_tv)!!
            Glide.with(this@showCameraStateTipView).load(entity.resId).into(tipImage)
            textView.text = entity.desc
            // Runs in the activity's lifecycleScope, so the removal is dropped if the activity is
            // destroyed before the 500 ms delay ends.
            removeJob = lifecycleScope.launch {
                delay(500)
                removeView(tipView)
            }
        }
    }

    @JvmStatic
    fun FragmentActivity.createChangeTipView(): View {
        return layoutInflater.inflate(
            R.layout.tip_change_camera_state_layout,
            findViewById<ViewGroup>(android.R.id.content),
            false
        )
    }

    private fun generateStateInfo(state: Any?): CameraChangeStateEntity? {
        return when (state) {
            is FlashState -> {
                return CameraChangeStateEntity.flashStateToDesc(state)
            }
            is CountTimeState -> {
                return CameraChangeStateEntity.countTimeStateToDesc(state)
            }
            else -> {
                LogUtils.e("不支持该类型的转换")
                null
            }
        }
    }
}
