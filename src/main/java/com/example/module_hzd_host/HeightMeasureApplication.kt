/*
 * Starts the shared libraries once per process, setting up utilcode and the switch keys and
 * starting a Koin container that supplies the picture editor's two view models.
 */
package com.example.module_hzd_host

import com.blankj.utilcode.util.Utils
import com.fwlst.lib_base.BaseApplication
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils
import com.zaltabex.lutfilter.MainViewModel
import com.zaltabex.lutfilter.activity.PictureEditorViewModel2
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The program's Application: lib_base's BaseApplication, with Koin for the picture editor's view models. */
class HeightMeasureApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // utilcode's start-up provider initialises it on a device; here it starts with the application
        Utils.init(this)
        SwitchKeyUtils.fetch(this)
        // stopKoin comes first, so a repeated start in the same process does not fail because Koin
        // is already running.
        stopKoin()
        startKoin {
            androidContext(this@HeightMeasureApplication)
            modules(module {
                // Each viewModel entry is resolved per owner; PictureEditorViewModel2 is given the
                // application context registered above.
                viewModel { MainViewModel() }
                viewModel { PictureEditorViewModel2(androidContext()) }
            })
        }
    }
}
