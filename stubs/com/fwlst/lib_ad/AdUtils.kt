// Stand-in for the maker's private library com.fwlst.lib_ad (not published): the ad service. This
// plain stand-in shows no ad; the banner container stays empty.
package com.fwlst.lib_ad

import android.content.Context
import android.view.ViewGroup

class AdUtils private constructor() {

    /** Shows no ad: the container is left empty. */
    fun loadBannerAd(context: Context, container: ViewGroup) {
        container.removeAllViews()
    }

    /** No ad was loaded, so there is nothing to release. */
    fun destroyBannerAd() {
    }

    companion object {
        private val shared = AdUtils()

        @JvmStatic
        fun getInstance(): AdUtils = shared
    }
}
