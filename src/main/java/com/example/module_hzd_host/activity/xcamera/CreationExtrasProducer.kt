/*
 * Supplies view model creation extras, using the optional producer's result when it gives one and
 * the activity's defaults otherwise.
 */
package com.example.module_hzd_host.activity.xcamera

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Both a missing producer and a null result fall through to the defaults.
        extrasProducer?.invoke()?.also { return it }
        return activity.defaultViewModelCreationExtras
    }
}
