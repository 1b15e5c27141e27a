/*
 * Returns the activity's own view model store, so view models kept there are scoped to that
 * activity.
 */
package com.example.module_hzd_host.activity.xcamera

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
