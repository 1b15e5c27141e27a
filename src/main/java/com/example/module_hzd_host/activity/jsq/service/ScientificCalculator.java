/*
 * Binds to the first child of the activity's content view and gives each key a listener through
 * key. That listener runs the action on this object's own CalculatorInput and then copies the
 * entry and result to the two text views. The inverse flag is read when a function key is pressed.
 * key resets it after any of the five function keys, so one anti press covers one function.
 */
package com.example.module_hzd_host.activity.jsq.service;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.example.module_hzd_host.activity.jsq.calculator.ScientificCalculatorActivity;
import com.example.module_hzd_host.databinding.CalculatorScientificLayoutBinding;

/**
 * Wires the buttons of the scientific calculator's layout. anti switches sin, cos, tan, ln and
 * log to their inverses (asin, acos, atan, e^x, 10^x) until one of them is used; the transform
 * button goes back to the standard calculator.
 */
public class ScientificCalculator {
    private final CalculatorInput calculator = new CalculatorInput();
    private final CalculatorScientificLayoutBinding b;
    private boolean inverse;

    public ScientificCalculator(ScientificCalculatorActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The activity's content must already be set when this runs, or getChildAt(0) has no view
        // to bind.
        b = DataBindingUtil.bind(content.getChildAt(0));
        View[] digits = {b.zeroBtn, b.oneBtn, b.twoBtn, b.threeBtn, b.fourBtn, b.fiveBtn, b.sixBtn, b.sevenBtn, b.eightBtn, b.nineBtn};
        for (int i = 0; i < digits.length; i++) {
            // The array order makes index i the digit i.
            String digit = String.valueOf(i);
            key(digits[i], () -> calculator.append(digit));
        }
        key(b.pointBtn, () -> calculator.append("."));
        key(b.PIBtn, () -> calculator.append("π"));
        key(b.eBtn, () -> calculator.append("e"));
        key(b.leftBracketBtn, () -> calculator.append("("));
        // Keys routed through operator continue from the result after equal, while keys routed
        // through append start a new entry.
        key(b.rightBracketBtn, () -> calculator.operator(")"));
        key(b.squareRootBtn, () -> calculator.append("√("));
        key(b.addBtn, () -> calculator.operator("+"));
        key(b.subBtn, () -> calculator.operator("-"));
        key(b.multiplyBtn, () -> calculator.operator("×"));
        key(b.divideBtn, () -> calculator.operator("÷"));
        key(b.powerBtn, () -> calculator.operator("^"));
        key(b.factorialBtn, () -> calculator.operator("!"));
        key(b.perCentBtn, () -> calculator.operator("%"));
        // This appends ^(-1), so 4 followed by this key gives 4^(-1) = 0.25.
        key(b.reciprocalBtn, () -> calculator.operator("^(-1)"));
        key(b.sinBtn, () -> calculator.append(inverse ? "asin(" : "sin("));
        key(b.cosBtn, () -> calculator.append(inverse ? "acos(" : "cos("));
        key(b.tanBtn, () -> calculator.append(inverse ? "atan(" : "tan("));
        // e^( and 10^( are not in CalculatorInput's function list, so delete removes them one
        // character at a time.
        key(b.lnBtn, () -> calculator.append(inverse ? "e^(" : "ln("));
        key(b.logBtn, () -> calculator.append(inverse ? "10^(" : "log("));
        key(b.cBtn, calculator::clear);
        key(b.delBtn, calculator::delete);
        key(b.resBtn, calculator::negate);
        key(b.equalBtn, calculator::equal);
        // anti bypasses key, so it toggles the labels without touching the text views.
        b.antiBtn.setOnClickListener(v -> setInverse(!inverse));
        b.transformBtn.setOnClickListener(v -> activity.finish());
    }

    private void key(View button, Runnable action) {
        button.setOnClickListener(v -> {
            action.run();
            b.showInputTv.setText(calculator.getInput());
            b.showResultTv.setText(calculator.getResult());
            // The reset comes after the action, so the inverse name has already been appended.
            if (v == b.sinBtn || v == b.cosBtn || v == b.tanBtn || v == b.lnBtn || v == b.logBtn) {
                setInverse(false);
            }
        });
    }

    /**
     * This keeps the flag, the anti button's selected state and the five labels in step.
     */
    private void setInverse(boolean on) {
        inverse = on;
        b.antiBtn.setSelected(on);
        b.sinBtn.setText(on ? "sin⁻¹" : "sin");
        b.cosBtn.setText(on ? "cos⁻¹" : "cos");
        b.tanBtn.setText(on ? "tan⁻¹" : "tan");
        b.lnBtn.setText(on ? "eˣ" : "ln");
        b.logBtn.setText(on ? "10ˣ" : "log");
    }
}
