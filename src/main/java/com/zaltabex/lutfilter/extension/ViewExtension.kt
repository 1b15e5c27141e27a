/*
 * Small View helpers: three set visibility, hide with GONE so the view gives up its layout space
 * while invisible keeps it, and two run an action after layout.
 */
package com.zaltabex.lutfilter.extension

import android.view.View
import androidx.core.view.doOnLayout

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Runs the action now when the view is laid out, else once after its next layout. */
fun View.doOnLaidOut(action: (View) -> Unit) = doOnLayout(action)

/** Lays the view out again (e.g. after its text changed), then runs the action once. */
fun View.doReOnLaidOut(action: (View) -> Unit) {
    // The listener removes itself on its first call, so the action runs once even when later
    // layouts follow.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
            v.removeOnLayoutChangeListener(this)
            action(v)
        }
    })
    // The listener is added before the request, so the pass this starts is one it hears.
    requestLayout()
}
