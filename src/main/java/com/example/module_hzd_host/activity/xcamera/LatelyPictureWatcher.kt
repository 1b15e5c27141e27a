/*
 * Shows each latest water picture in the preview, dropping null emissions so the collector
 * receives only actual pictures.
 */
package com.example.module_hzd_host.activity.xcamera

import kotlinx.coroutines.flow.filterNotNull

internal class LatelyPictureWatcher(private val activity: CameraWaterActivity) {
    suspend fun run() {
        activity.modelMinePicture.getLatelyWaterPic().filterNotNull().collect(PreviewImageCollector(activity))
    }
}
