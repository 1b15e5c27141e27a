/*
 * A dialog fragment that only inflates a loading layout and holds no logic of its own.
 */
package com.norrora.module_measure.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrora.module_measure.R

/** A spinner shown while a result is computed or saved; the user cannot cancel it. */
class LoadingDialog : DialogFragment() {

    init {
        // Set at construction, before the dialog exists, so back presses and outside taps never
        // close it; only its owner's dismiss does.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_measure_loading, container, false)
}
