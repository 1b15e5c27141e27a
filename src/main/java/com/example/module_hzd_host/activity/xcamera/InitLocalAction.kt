/*
 * Wraps the activity's initLocal call as a no-argument function value.
 */
package com.example.module_hzd_host.activity.xcamera

internal class InitLocalAction(private val activity: CameraWaterActivity) : Function0<Unit> {
    override fun invoke() {
        activity.initLocal()
    }
}
