/*
 * Hosts the standard calculator layout in the base MVVM fragment with the plain base view model,
 * and does no view setup of its own in initView.
 */
package com.example.module_hzd_host.activity.jsq.calculator;

import android.os.Bundle;
import android.view.View;

import com.example.module_hzd_host.R;
import com.example.module_hzd_host.databinding.CalculatorStandardLayoutBinding;
import com.fwlst.lib_base.fragment.BaseMvvmFragment;
import com.fwlst.lib_base.viewModel.BaseViewModel;

public class MyStandardCalculatoFragment extends BaseMvvmFragment<CalculatorStandardLayoutBinding, BaseViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.calculator_standard_layout;
    }

    @Override
    protected int initBR() {
        // Returns 0 instead of a generated binding variable id such as BR.data.
        return 0;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
    }
}
