/*
 * Shows a standard calculator by placing a StandardCalculator child fragment into the flayout
 * container when the view is initialised.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View

import com.example.module_hzd_host.activity.jsq.service.StandardCalculator
import com.example.module_hzd_host.databinding.FragmentMycalculatorBinding
import com.fwlst.lib_base.fragment.BaseMvvmFragment
import com.fwlst.lib_base.viewModel.BaseViewModel

class MyCalculatorFragment : BaseMvvmFragment<FragmentMycalculatorBinding, BaseViewModel>() {
    override fun initLayout(): Int {
        return R.layout.fragment_mycalculator
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Using replace rather than add means that a repeated initView swaps in a fresh calculator
        // instead of stacking two in one container.
        childFragmentManager.beginTransaction()
            .replace(R.id.flayout,StandardCalculator())
            .commit()
    }

    override fun initBR(): Int {
        return 0
    }
}
