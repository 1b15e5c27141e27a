/*
 * Shows the scientific calculator layout through the base MVVM activity and, once initView runs,
 * hands the activity to a new ScientificCalculator.
 */
package com.example.module_hzd_host.activity.jsq.calculator;

import com.example.module_hzd_host.R;
import com.example.module_hzd_host.activity.jsq.service.ScientificCalculator;
import com.example.module_hzd_host.databinding.CalculatorScientificLayoutBinding;
import com.fwlst.lib_base.activity.BaseMvvmActivity;
import com.fwlst.lib_base.viewModel.BaseViewModel;

public class ScientificCalculatorActivity extends BaseMvvmActivity<CalculatorScientificLayoutBinding, BaseViewModel> {
    @Override
    protected int initLayout() {
        return R.layout.calculator_scientific_layout;
    }

    @Override
    protected void initView() {
        // The activity is passed in and the created object is not kept in any field.
        new ScientificCalculator(this);
    }

    @Override
    protected int initBR() {
        // Returns 0 instead of a generated binding variable id.
        return 0;
    }
}
