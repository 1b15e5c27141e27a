// Stand-in for hi-dhl's Binding library (com.hi-dhl:binding, not on Maven Central): the activity
// ViewBinding delegate. On first read it inflates the binding through its static
// inflate(LayoutInflater) and makes the root the activity's content view.
package com.hi.dhl.binding.viewbind

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(private val classes: Class<T>, private val activity: Activity) :
    ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T = binding ?: run {
        @Suppress("UNCHECKED_CAST")
        val made = classes.getMethod("inflate", android.view.LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as T
        activity.setContentView(made.root)
        binding = made
        made
    }
}
