/*
 * Shows a full-width text input sheet anchored to the bottom, opening with any earlier text, the
 * cursor at its end and the keyboard up. On OK it hands the typed text to the caller's callback.
 * The keyboard is hidden and the dialog closed after a 200 ms delay, and an instance recreated
 * from saved state closes itself at once.
 */
package com.example.module_hzd_host.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.example.module_hzd_host.databinding.DialogInputHostBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.DialogInterface

/**
 * Bottom input dialog. limit caps the text length, and action receives the entered text when the
 * OK button is tapped. The defaults are the no-argument constructor the system restores it with;
 * its callback is gone with the old screen then, so a restored one closes.
 */
class InputDialog(val oldTxt: String = "", val limit: Int = 0, val action: (txt: String) -> Unit = {}) :
    DialogFragment() {

    lateinit var binding: DialogInputHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()

        // Both !! throw if the fragment is used as a plain embedded fragment, where no dialog or
        // window exists.
        val window = dialog!!.window!!

        // 底部弹出并占满宽度
        val lp: WindowManager.LayoutParams = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp

        // Clears the default dialog frame so only the inflated layout draws.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        isCancelable = true

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature has to be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogInputHostBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()

        // This array replaces any filters set in the layout, and with the default limit of 0 no
        // characters can be entered.
        binding.etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(limit))
        // 设置光标在末尾
        if (!oldTxt.isBlank()) {
            binding.etInput.setText(oldTxt)
            binding.etInput.setSelection(oldTxt.length)
        }
        binding.etInput.requestFocus()

        KeyboardUtils.showSoftInput(binding.etInput)


    }


    private fun initListener() {
        //确定
        binding.ivOk.setOnClickListener {


            action.invoke(binding.etInput.text.toString())
            // The callback has already run synchronously, so the delayed hide and dismiss cannot
            // hold back delivery of the text.
            lifecycleScope.launch {
                delay(200)
                KeyboardUtils.hideSoftInput(binding.etInput)
                dismiss()
            }


        }
    }

    override fun onDismiss(dialog: DialogInterface) {

        // The superclass dismissal is delayed along with the keyboard hide, and both run only if
        // the fragment's lifecycle is still active after 200 ms.
        lifecycleScope.launch {
            delay(200)
            KeyboardUtils.hideSoftInput(requireActivity())
            super.onDismiss(dialog)
        }


    }
}
