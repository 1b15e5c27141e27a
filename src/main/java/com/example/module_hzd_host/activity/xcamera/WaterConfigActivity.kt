/*
 * Edits a remark text and, when launched with isXianChang set, a stored on/off switch, keeping
 * both in MmkvUtils under KEY_REMARK and KEY_XIAN_CHANG_SWITCH. The remark is loaded in initView
 * and saved in onPause, which also posts a string event on the default EventBus. The switch value
 * lives in switchState, and its observer drives the icon, the label and storage.
 */
package com.example.module_hzd_host.activity.xcamera

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.BarUtils
import com.example.module_hzd_host.databinding.ActivityWaterConfigBinding
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.extension.show
import com.fwlst.lib_base.utils.MmkvUtils
import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import org.greenrobot.eventbus.EventBus

class WaterConfigActivity : BaseViewModelActivity2<BaseViewModel2, ActivityWaterConfigBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityWaterConfigBinding {
        return ActivityWaterConfigBinding.inflate(layoutInflater)
    }

    /**
     * Observed only when the switch section is shown.
     */
    private val switchState = MutableLiveData<Boolean>()

    override fun initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        initForXianChangWater()
        var remark = MmkvUtils.get(KEY_REMARK, "")
        binding.etRemark.setText(remark)
        // Places the cursor after the restored text.
        binding.etRemark.setSelection(remark.length)
        initListener()
    }

    private fun initForXianChangWater() {
        if (intent.getBooleanExtra(EX_KEY_IS_XIAN_CHANG, false)) {
            binding.clXianChang.show()
            // This observer is the one place that updates the icon, label and stored value, so
            // both the initial load and clicks go through it.
            switchState.observe(this) {
                binding.ivSwitch.isSelected = it
                binding.tvXianChangState.text = if (it) "已打开" else "已关闭"
                MmkvUtils.save(KEY_XIAN_CHANG_SWITCH, it)
            }
            // The observer renders the loaded value once the activity is started and writes the
            // same value back.
            switchState.value = MmkvUtils.get(KEY_XIAN_CHANG_SWITCH, false)
        } else {
            binding.clXianChang.hide()
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSwitch.setOnClickListener {
            // Flips relative to what the icon currently shows, not to switchState's own value.
            switchState.value = !binding.ivSwitch.isSelected
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause keeps the remark whichever way the user leaves. The event is
        // posted every time, even when nothing changed.
        MmkvUtils.save(KEY_REMARK, binding.etRemark.text.toString())
        EventBus.getDefault().post("bus_update_water_data")
    }

    companion object {
        private const val EX_KEY_IS_XIAN_CHANG = "keyIsXianChang"
        const val KEY_REMARK = "key_waterRemark"
        const val KEY_XIAN_CHANG_SWITCH = "key_XianChangSwitch"

        @JvmStatic
        fun start(context: Context, isXianChang: Boolean = false) {
            context.startActivity(
                Intent(
                    context,
                    WaterConfigActivity::class.java
                ).apply {
                    putExtra(EX_KEY_IS_XIAN_CHANG, isXianChang)
                }
            )
        }
    }
}
