// Stand-in for the maker's private library com.fwlst.lib_base (not published): the base Application
// that keeps the running instance for code that has no Context at hand.
package com.fwlst.lib_base

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private var instance: BaseApplication? = null

        /**
         * The application set in onCreate. Throws if called before the application started.
         */
        @JvmStatic
        fun getApplication(): BaseApplication =
            instance ?: throw IllegalStateException("BaseApplication.onCreate has not run yet")
    }
}
