/*
 * Shows shooting instructions for one of two measuring modes, chosen by objType, and closes when
 * the acknowledge button is tapped. The title and the body text are both set in onViewCreated from
 * that one value, so the layout holds no mode-specific text of its own.
 */
package com.norrora.module_measure.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norrora.module_measure.CameraActivity
import com.norrora.module_measure.R

/**
 * Tells how to take the shots for a placed object (three) or a hanging one (four). The default is
 * the no-argument constructor the system restores it with; a restored one closes.
 */
class InstructionDialog(private val objType: Int = 0) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_measure_instruction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only an exact match with CameraActivity.MEASURE_HANG selects the hanging texts; any
        // other value gets the placed-object ones.
        val hang = objType == CameraActivity.MEASURE_HANG
        view.findViewById<TextView>(R.id.tvInstructionTitle)!!.text = if (hang) "悬挂物体测量" else "放置物体测量"
        view.findViewById<TextView>(R.id.tvInstruction)!!.text = if (hang) {
            "1. 手机垂直地面，拍摄物体整体图\n2. 黄线对准物体正下方地面后拍摄\n3. 黄线对准物体底部后拍摄\n4. 黄线对准物体顶部后拍摄"
        } else {
            "1. 手机垂直地面，拍摄物体整体图\n2. 黄线对准物体底部后拍摄\n3. 黄线对准物体顶部后拍摄"
        } + "\n拍摄时手机保持在同一高度"
        // Tapping the button is one way to close; back and outside taps still work, since
        // cancelable is left at its default.
        view.findViewById<View>(R.id.tvKnow)!!.setOnClickListener { dismiss() }
    }
}
