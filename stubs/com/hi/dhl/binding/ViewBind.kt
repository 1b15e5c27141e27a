// Stand-in for hi-dhl's Binding library (com.hi-dhl:binding, not on Maven Central): the reified
// `by viewbind<T>()` delegate for activities.
package com.hi.dhl.binding

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.hi.dhl.binding.viewbind.ActivityViewBinding

inline fun <reified T : ViewBinding> Activity.viewbind() = ActivityViewBinding(T::class.java, this)
