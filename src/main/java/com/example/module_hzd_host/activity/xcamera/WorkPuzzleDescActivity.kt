/*
 * Edits the four text fields of a work-puzzle caption (title, author, content, date) and saves
 * them after every change. `start` passes an optional `WorkPuzzleDesc` as an intent extra.
 * `initView` copies it into the fields, wires each field to an input dialog with its own length
 * limit, and then stamps today's date. Each confirmed dialog takes a snapshot of all four fields,
 * stores it as JSON in MMKV, and announces it on EventBus under the same key string.
 */
package com.example.module_hzd_host.activity.xcamera

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.module_hzd_host.databinding.ActivityWorkPuzzleDescBinding
import com.example.module_hzd_host.dialog.InputDialog
import com.example.module_hzd_host.entity.WorkPuzzleDesc
import com.example.module_hzd_host.utils.text
import com.fwlst.lib_base.utils.MmkvUtils
import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import org.greenrobot.eventbus.EventBus
import java.util.Date

class WorkPuzzleDescActivity() :
    BaseViewModelActivity2<BaseViewModel2, ActivityWorkPuzzleDescBinding>() {

    private val pattern = "yyyy-MM-dd"
    /**
     * Null when the activity was started without the extra; the fields are then not filled from
     * it.
     */
    private var descBean: WorkPuzzleDesc? = null

    companion object {
        private const val KEY_EX_DESC_BEAN = "key_descBean"
        @JvmStatic
        fun start(context: Context, desc: WorkPuzzleDesc?) {
            val starter = Intent(context, WorkPuzzleDescActivity::class.java)
                .putExtra(KEY_EX_DESC_BEAN, desc)
            context.startActivity(starter)
        }
    }

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityWorkPuzzleDescBinding {
        return ActivityWorkPuzzleDescBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 类型安全地获取描述对象
        descBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up uses the class-checked overload; older levels fall back to the
            // deprecated untyped one.
            intent?.getParcelableExtra<WorkPuzzleDesc>(KEY_EX_DESC_BEAN, WorkPuzzleDesc::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra<WorkPuzzleDesc>(KEY_EX_DESC_BEAN)
        }

        descBean?.let {
            binding.etTitle.text = it.title
            binding.etAuthor.text = it.author
            binding.etContent.text = it.content
            binding.etDate.text = it.date
        }

        // 返回
        binding.ivBack.setOnClickListener {
            finish()
        }
        // 标题，点击弹窗输入
        binding.etTitle.setOnClickListener {
            // Limits per field are title 20, author 10 and content 100 characters; the current
            // text is passed so the dialog starts from it.
            showInput(binding.etTitle.text(), 20, binding.etTitle)
        }
        // 摄影， 点击弹窗输入
        binding.etAuthor.setOnClickListener {
            showInput(binding.etAuthor.text(), 10, binding.etAuthor)
        }
        // 内容，点击弹窗输入
        binding.etContent.setOnClickListener {
            showInput(binding.etContent.text(), 100, binding.etContent)
        }
        // 时间，点击弹窗输入
        binding.etDate.setOnClickListener {
            // A limit of 12 leaves room for a yyyy-MM-dd value, which is 10 characters, plus two
            // more.
            showInput(binding.etDate.text(), 12, binding.etDate)
        }
        // 日期转字符串
        val dateStr = TimeUtils.date2String(Date(), pattern)

        // Runs after the bean was applied, so the date field shows today's date even when the
        // passed bean carried its own.
        binding.etDate.text = dateStr
    }

    private fun showInput(oldTxt: String, limit: Int, tv: TextView) {
        InputDialog(oldTxt, limit) {
            // Set before the snapshot below so the saved object includes the value just entered.
            tv.text = it

            val title = binding.etTitle.text()
            val photographer = binding.etAuthor.text()
            val content = binding.etContent.text()
            val date = binding.etDate.text()
            // Saves all four fields, not only the edited one; the constructor arguments are
            // positional in the order title, author, content, date.
            MmkvUtils.save("key_workPuzzleDesc", GsonUtils.toJson(WorkPuzzleDesc(
                title,
                photographer,
                content,
                date
            )))
            // The event payload is only the key string, so subscribers learn that the saved
            // description changed and must read it back from MMKV.
            EventBus.getDefault().post("key_workPuzzleDesc")
        }.show(supportFragmentManager, "")
    }

}
