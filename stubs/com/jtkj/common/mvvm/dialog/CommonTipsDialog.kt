// Stand-in for the maker's private library com.jtkj.common.mvvm (not published): a tips dialog with
// a message and two buttons (cancel on the left, confirm on the right).
package com.jtkj.common.mvvm.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class CommonTipsDialog @JvmOverloads constructor(
    context: Context,
    title: String,
    cancelText: String = "取消",
    confirmText: String = "确定"
) : Dialog(context) {
    private var autoDismiss = false
    private var cancelListener: ((View) -> Unit)? = null
    private var confirmListener: ((View) -> Unit)? = null

    init {
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        val buttons = LinearLayout(context).apply {
            addView(button(cancelText) { cancelListener }, LinearLayout.LayoutParams(0, -2, 1f))
            addView(button(confirmText) { confirmListener }, LinearLayout.LayoutParams(0, -2, 1f))
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad / 2)
            addView(TextView(context).apply { text = title; textSize = 16f; setPadding(0, 0, 0, pad) })
            addView(buttons)
        })
    }

    /** When true, either button closes the dialog after its listener ran. Default false. */
    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }

    /** The listener gets the clicked button. */
    fun setCancelListener(listener: (View) -> Unit) {
        cancelListener = listener
    }

    fun setConfirmListener(listener: (View) -> Unit) {
        confirmListener = listener
    }

    private fun button(text: String, listener: () -> ((View) -> Unit)?) = Button(context).apply {
        this.text = text
        setOnClickListener { view ->
            listener()?.invoke(view)
            if (autoDismiss) dismiss()
        }
    }
}
