// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): its View
// visibility extensions.
package com.jtkj.common.mvvm.recycler

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
