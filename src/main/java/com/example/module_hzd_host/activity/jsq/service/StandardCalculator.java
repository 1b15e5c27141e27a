/*
 * Fills in initView of MyStandardCalculatoFragment, using the inherited binding for the standard
 * layout. Each key runs its action on this fragment's own CalculatorInput and then copies the
 * entry and result to the two text views. This is the same loop as in ScientificCalculator, but
 * without functions. The scientific calculator opens as a separate activity with its own
 * CalculatorInput, so the two entries are never shared.
 */
package com.example.module_hzd_host.activity.jsq.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.module_hzd_host.activity.jsq.calculator.MyStandardCalculatoFragment;
import com.example.module_hzd_host.activity.jsq.calculator.ScientificCalculatorActivity;
import com.example.module_hzd_host.databinding.CalculatorStandardLayoutBinding;

/**
 * The standard calculator on the layout of MyStandardCalculatoFragment: digits, the four
 * operators, c, del, ± and equals; the transform button opens the scientific calculator.
 */
public class StandardCalculator extends MyStandardCalculatoFragment {
    private final CalculatorInput calculator = new CalculatorInput();

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        CalculatorStandardLayoutBinding b = binding;
        View[] digits = {b.zeroBtn, b.oneBtn, b.twoBtn, b.threeBtn, b.fourBtn, b.fiveBtn, b.sixBtn, b.sevenBtn, b.eightBtn, b.nineBtn};
        for (int i = 0; i < digits.length; i++) {
            String digit = String.valueOf(i);
            // The array order makes index i the digit i.
            key(digits[i], () -> calculator.append(digit));
        }
        key(b.pointBtn, () -> calculator.append("."));
        key(b.addBtn, () -> calculator.operator("+"));
        key(b.subBtn, () -> calculator.operator("-"));
        key(b.multiplyBtn, () -> calculator.operator("×"));
        key(b.divideBtn, () -> calculator.operator("÷"));
        key(b.cBtn, calculator::clear);
        key(b.delBtn, calculator::delete);
        key(b.resBtn, calculator::negate);
        key(b.equalBtn, calculator::equal);
        // transformBtn bypasses key, so the entry here stays as it was.
        b.transformBtn.setOnClickListener(view ->
                startActivity(new Intent(requireContext(), ScientificCalculatorActivity.class)));
    }

    private void key(View button, Runnable action) {
        button.setOnClickListener(view -> {
            action.run();
            binding.showInputTv.setText(calculator.getInput());
            binding.showResultTv.setText(calculator.getResult());
        });
    }
}
