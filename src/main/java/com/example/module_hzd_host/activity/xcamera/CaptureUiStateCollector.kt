/*
 * Hands each capture UI state to its handler; collectLatest cancels stale handling whenever a
 * newer state arrives.
 */
package com.example.module_hzd_host.activity.xcamera

import kotlinx.coroutines.flow.collectLatest

internal class CaptureUiStateCollector(private val activity: CameraWaterActivity) {
    suspend fun run() {
        activity.vm.captureUiState.collectLatest(captureUiStateHandler(activity))
    }
}
