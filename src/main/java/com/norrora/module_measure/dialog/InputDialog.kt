/*
 * Reads a body height typed into an EditText and hands it to the caller's onConfirm when Confirm
 * is tapped. Bad input only shows a toast, so the user can correct it in place. Every way the
 * dialog goes away, a confirm included, ends in onDismiss and so in dismissAction.
 */
package com.norrora.module_measure.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.norrora.module_measure.R

/**
 * Asks for the user's height in cm. onConfirm gets it only when it is a number above zero; an
 * empty or zero entry keeps the dialog open. onDismiss runs whenever the dialog goes away. The
 * defaults are the no-argument constructor the system restores it with; its callbacks are gone with
 * the old screen then, so a restored one closes.
 */
class InputDialog(
    private val onConfirm: (Float) -> Unit = {},
    private val dismissAction: () -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_body_height, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<EditText>(R.id.etBodyHeight)!!
        view.findViewById<View>(R.id.tvConfirm)!!.setOnClickListener {
            // Surrounding spaces are dropped before parsing: " 170 " gives 170f, while "", "abc"
            // or "1,70" give null; "-5" parses but fails the check below.
            val height = input.text.toString().trim().toFloatOrNull()
            if (height == null || height <= 0f) {
                Toast.makeText(requireContext(), "请输入正确的身高", Toast.LENGTH_SHORT).show()
            } else {
                // onConfirm runs before dismiss, so the caller already has the height when
                // dismissAction fires from onDismiss.
                onConfirm(height)
                dismiss()
            }
        }
    }

    // Closing with back or an outside tap also arrives here, so dismissAction can run without
    // onConfirm ever having run.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction()
    }
}
