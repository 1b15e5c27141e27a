/*
 * Bottom dialog offering actions on one picture. It shows the given file name as its title. When
 * the user taps share, puzzle, rename or delete, it passes the matching Option to the caller's
 * action and then closes. The binding is inflated in onCreateView and used in onViewCreated.
 * onStart pins the window to the bottom at full width over a transparent background.
 */
package com.zaltabex.module_host.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.example.module_hzd_host.databinding.DialogPictureOptionBinding

/**
 * 图片操作弹框. The defaults are the no-argument constructor the system restores it with; its
 * callback is gone with the old screen then, so a restored one closes.
 */
class PictureOptionDialog(val fname: String = "", val action: (Option) -> Unit = {}) : DialogFragment() {

    // There is one value per action button. The close icon dismisses without calling action.
    enum class Option { SHARE, PUZZLE, RENAME, DELETE }

    // This is set in onCreateView and must not be read before it.
    private lateinit var binding: DialogPictureOptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view is built, so a recreated dialog closes before its
        // buttons are wired.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        //设置dialog的位置在底部
        val dialog = dialog!!
        val window = dialog.window!!
        // The window attributes are read, changed and assigned back; the new gravity and width
        // take effect only on that reassignment.
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        //设置dialog的背景(透明)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置监听返回键关闭dialog
        setCancelable(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPictureOptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(fname)
        // Each button reports its Option before dismissing, so the caller receives the choice even
        // though the dialog then closes.
        binding.tvShare.setOnClickListener {
            action(Option.SHARE)
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            action(Option.DELETE)
            dismiss()
        }
        binding.tvPuzzle.setOnClickListener {
            action(Option.PUZZLE)
            dismiss()
        }
        binding.tvRename.setOnClickListener {
            action(Option.RENAME)
            dismiss()
        }
        //点击关闭弹框
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

}
