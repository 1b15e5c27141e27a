/*
 * Supplies ViewModel creation extras: the producer's result when the producer exists and returns
 * non-null, otherwise the activity's default extras.
 */
package com.zaltabex.lutfilter.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
