/*
 * Returns the activity's default view model factory wherever a function that produces a factory is
 * expected.
 */
package com.example.module_hzd_host.activity.xcamera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
