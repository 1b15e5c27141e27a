// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): the base view
// model of BaseViewModelActivity2.
package com.jtkj.common.mvvm.viewmodel

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.fwlst.lib_base.BaseApplication

open class BaseViewModel2 : ViewModel() {

    /** Shows a short toast; callable from any thread (it is posted to the main thread). */
    fun showToast(message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(BaseApplication.getApplication(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
