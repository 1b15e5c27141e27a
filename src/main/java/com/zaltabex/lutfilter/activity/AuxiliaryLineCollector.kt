/*
 * Keeps the activity's ivLine overlay in step with the view model's auxiliary line state, hiding
 * it for None and otherwise showing one of four grid images. LINE_1 and LINE_2 load through Glide
 * and are stretched to the view, while LINE_3 and LINE_4 are set directly and only shrunk to fit.
 * Because collect suspends and touches views, it has to be launched from a coroutine running on
 * the main thread.
 */
package com.zaltabex.lutfilter.activity

import android.view.View
import android.widget.ImageView.ScaleType

import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.camera.ui.model.AuxiliaryLineState

import kotlinx.coroutines.flow.collectLatest

class AuxiliaryLineCollector(private val activity: LutCameraFilterActivity) {

    suspend fun collect() {
        // collectLatest suspends for as long as the flow emits, and a newer state cancels the
        // handling of the previous one.
        activity.vm.auxiliaryLineState.collectLatest { state: AuxiliaryLineState ->
            when (state) {
                AuxiliaryLineState.None -> activity.binding.ivLine.visibility = View.GONE

                AuxiliaryLineState.LINE_1 -> activity.binding.ivLine.apply {
                    visibility = View.VISIBLE
                    // FIT_XY stretches the grid across the whole view, ignoring the image's aspect
                    // ratio.
                    scaleType = ScaleType.FIT_XY
                    Glide.with(activity)
                        .load(R.mipmap.au_line_1)
                        .into(this)
                }

                AuxiliaryLineState.LINE_2 -> activity.binding.ivLine.apply {
                    visibility = View.VISIBLE
                    scaleType = ScaleType.FIT_XY
                    Glide.with(activity)
                        .load(R.mipmap.au_line_2)
                        .into(this)
                }

                AuxiliaryLineState.LINE_3 -> activity.binding.ivLine.apply {
                    visibility = View.VISIBLE
                    // CENTER_INSIDE keeps the aspect ratio and only scales down, so the grid may
                    // not reach the view's edges.
                    scaleType = ScaleType.CENTER_INSIDE
                    setImageResource(R.mipmap.au_line_3)
                }

                AuxiliaryLineState.LINE_4 -> activity.binding.ivLine.apply {
                    visibility = View.VISIBLE
                    scaleType = ScaleType.CENTER_INSIDE
                    setImageResource(R.mipmap.au_line_4)
                }
            }
        }
    }
}
