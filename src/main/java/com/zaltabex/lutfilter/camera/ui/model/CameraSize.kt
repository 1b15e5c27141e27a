/*
 * Computes preview frame sizes for each aspect ratio from the display metrics. getCameraSize fills
 * only the preview pairs and leaves every _pic field at its default of 0; those fields are var, so
 * they can be set after construction.
 */
package com.zaltabex.lutfilter.camera.ui.model

import android.content.Context

data class CameraSize(
    //预览框
    val w_1_1: Int,
    val h_1_1: Int,
    val w_3_4: Int,
    val h_3_4: Int,
    val w_9_16: Int,
    val h_9_16: Int,
    val w_full: Int,
    val h_full: Int,
    var w_1_1_pic: Int = 0,
    var h_1_1_pic: Int = 0,
    var w_3_4_pic: Int = 0,
    var h_3_4_pic: Int = 0,
    var w_9_16_pic: Int = 0,
    var h_9_16_pic: Int = 0,
    var w_full_pic: Int = 0,
    var h_full_pic: Int = 0,
) {
    companion object {
        fun getCameraSize(context: Context): CameraSize {
            val dm = context.resources.displayMetrics
            val camera_w_1_1_preview = dm.widthPixels
            val camera_h_1_1_preview = dm.widthPixels

            val camera_w_3_4_preview = dm.widthPixels
            // Float division is followed by truncation: a width of 1080 gives 1440, while 1079
            // gives 1438, because 1438.67 is cut down.
            val camera_h_3_4_preview = (dm.widthPixels / 3.0f * 4.0f).toInt()

            val camera_w_9_16_preview = dm.widthPixels
            // For a width of 1080 this gives 1920.
            val camera_h_9_16_preview = (dm.widthPixels / 9.0f * 16.0f).toInt()

            val camera_w_full_preview = dm.widthPixels
            // The full size uses the display height unchanged, so its ratio depends on the device.
            val camera_h_full_preview = dm.heightPixels
            return CameraSize(
                camera_w_1_1_preview,
                camera_h_1_1_preview,
                camera_w_3_4_preview,
                camera_h_3_4_preview,
                camera_w_9_16_preview,
                camera_h_9_16_preview,
                camera_w_full_preview,
                camera_h_full_preview
            )
        }
    }
}
