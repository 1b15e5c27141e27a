/*
 * Shows each emitted picture as a rounded-corner image in the preview view, and tags the view with
 * that picture.
 */
package com.example.module_hzd_host.activity.xcamera

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.module_hzd_host.entity.PictureInfo
import kotlinx.coroutines.flow.FlowCollector

internal class PreviewImageCollector(private val activity: CameraWaterActivity) : FlowCollector<PictureInfo> {
    override suspend fun emit(value: PictureInfo) {
        // Glide loads the picture from its file path and rounds the corners by the activity's
        // circleRadius.
        Glide.with(activity).load(value.absolutPath).apply(RequestOptions.bitmapTransform(RoundedCorners(activity.circleRadius))).into(activity.binding.ivPreview)
        // Setting the tag leaves the view holding the PictureInfo for the picture it was last
        // asked to show.
        activity.binding.ivPreview.tag = value
    }
}
