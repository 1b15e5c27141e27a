/*
 * Hosts five image tabs that each open a separate tool screen: a compass, a ruler, a spirit level,
 * a sleep monitor and a second ruler screen from the tool library. Every tap first goes through
 * MemberUtils.checkFuncEnableV2 with the same function key. The Activity is started only inside
 * the callback passed to that check. A banner ad is loaded into the layout's container when the
 * view is set up and released in onDestroy.
 */
package com.example.module_hzd_host

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.example.module_hzd_host.activity.compass.CompassActivity
import com.example.module_hzd_host.activity.ruler.RulerActivity
import com.example.module_hzd_host.activity.sleep.HpSleepMonitorActivity
import com.example.module_hzd_host.activity.spiritlevel.SpiritLevelActivity
import com.example.module_hzd_host.databinding.FragmentHeightMeasureFoolBinding
import com.fwlst.lib_ad.AdUtils
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.member.MemberUtils
import com.fwlst.lib_base.viewModel.BaseViewModel
import com.fwlst.module_hp_tool.activity.HpGongJuRulerActivity

class HeightMeasureFoolFragment : BaseMvvmFragment<FragmentHeightMeasureFoolBinding, BaseViewModel>() {
    override fun initBR(): Int {
        return 0
    }

    override fun initLayout(): Int {
       return R.layout.fragment_height_measure_fool
    }

    /**
     * All five listeners follow one pattern: the check decides whether the lambda that launches
     * the screen runs. A new tab should wrap its startActivity call the same way.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {

        //加载banner广告
        AdUtils.getInstance().loadBannerAd(mContext, binding.bannerContainer)

        //加载指南针
        binding.ivTab1.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext,
                "moduleUserFunc1Activity"){
                startActivity(Intent(activity,CompassActivity::class.java))
            }
        }

        //加载尺子
        binding.ivTab2.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext,
                "moduleUserFunc1Activity"){
                startActivity(Intent(activity,RulerActivity::class.java))
            }
        }

        //加载水平仪
        binding.ivTab3.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext,
                "moduleUserFunc1Activity"){
                startActivity(Intent(activity,SpiritLevelActivity::class.java))
            }
        }

        //加载睡眠监测
        binding.ivTab4.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext,
                "moduleUserFunc1Activity"){
                // This tab and the next build the Intent from requireContext(), which throws if
                // the fragment is not attached. The tabs above pass activity instead.
                startActivity(Intent(requireContext(),HpSleepMonitorActivity::class.java))
            }
        }
        binding.ivTab5.setOnClickListener {
            MemberUtils.checkFuncEnableV2(mContext,
                "moduleUserFunc1Activity"){
                startActivity(Intent(requireContext(),HpGongJuRulerActivity::class.java))
            }
        }
    }

    /**
     * The banner is released when the fragment itself is destroyed, not when its view is, so the
     * ad lives on after onDestroyView until this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.getInstance().destroyBannerAd()
    }
}
