/*
 * Wraps the activity's initLocal call as a no-argument function.
 */
package com.zaltabex.lutfilter.activity

internal class InitLocalCallback(private val activity: LutCameraFilterActivity) : Function0<Unit> {
    override fun invoke() {
        activity.initLocal()
    }
}
