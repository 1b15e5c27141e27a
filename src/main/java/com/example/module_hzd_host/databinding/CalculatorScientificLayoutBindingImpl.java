/*
 * Connects the inflated scientific calculator layout to its generated binding base. A static table
 * maps each view id to a slot, and the data binding runtime's mapBindings walks the root's view
 * tree to fill a 38-slot array. The private constructor passes those slots to the base class as
 * typed Button and TextView fields. No expressions are bound, so the rebind cycle only works with
 * a dirty flag: invalidateAll sets it and requests a rebind, executeBindings resets it to zero,
 * and hasPendingBindings reports whether it is non-zero.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public class CalculatorScientificLayoutBindingImpl extends CalculatorScientificLayoutBinding  {

    /**
     * Null means mapBindings gets no table of included layouts, so no nested bindings are created
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 37 are used with no gaps and slot 0 is kept for the root view, which is why
        // mapBindings is asked for 38 slots. Adding a view id here means raising that count and
        // adding a matching argument to the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_result_tv, 1);
        sViewsWithIds.put(R.id.show_input_tv, 2);
        sViewsWithIds.put(R.id.log_btn, 3);
        sViewsWithIds.put(R.id.anti_btn, 4);
        sViewsWithIds.put(R.id.sin_btn, 5);
        sViewsWithIds.put(R.id.cos_btn, 6);
        sViewsWithIds.put(R.id.tan_btn, 7);
        sViewsWithIds.put(R.id.ln_btn, 8);
        sViewsWithIds.put(R.id.squareRoot_btn, 9);
        sViewsWithIds.put(R.id.perCent_btn, 10);
        sViewsWithIds.put(R.id.leftBracket_btn, 11);
        sViewsWithIds.put(R.id.rightBracket_btn, 12);
        sViewsWithIds.put(R.id.power_btn, 13);
        sViewsWithIds.put(R.id.c_btn, 14);
        sViewsWithIds.put(R.id.del_btn, 15);
        sViewsWithIds.put(R.id.res_btn, 16);
        sViewsWithIds.put(R.id.divide_btn, 17);
        sViewsWithIds.put(R.id.factorial_btn, 18);
        sViewsWithIds.put(R.id.seven_btn, 19);
        sViewsWithIds.put(R.id.eight_btn, 20);
        sViewsWithIds.put(R.id.nine_btn, 21);
        sViewsWithIds.put(R.id.multiply_btn, 22);
        sViewsWithIds.put(R.id.reciprocal_btn, 23);
        sViewsWithIds.put(R.id.four_btn, 24);
        sViewsWithIds.put(R.id.five_btn, 25);
        sViewsWithIds.put(R.id.six_btn, 26);
        sViewsWithIds.put(R.id.sub_btn, 27);
        sViewsWithIds.put(R.id.PI_btn, 28);
        sViewsWithIds.put(R.id.one_btn, 29);
        sViewsWithIds.put(R.id.two_btn, 30);
        sViewsWithIds.put(R.id.three_btn, 31);
        sViewsWithIds.put(R.id.add_btn, 32);
        sViewsWithIds.put(R.id.transform_btn, 33);
        sViewsWithIds.put(R.id.e_btn, 34);
        sViewsWithIds.put(R.id.zero_btn, 35);
        sViewsWithIds.put(R.id.point_btn, 36);
        sViewsWithIds.put(R.id.equal_btn, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Resolves every mapped view into one array first, then chains to the private constructor so
     * the final fields can be assigned from that array.
     */
    public CalculatorScientificLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private CalculatorScientificLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first one
        // is slot 28, which the table fills from PI_btn, and show_input_tv's slot 2 is passed
        // before show_result_tv's slot 1. The leading 0 is the count of observable local fields,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[35]
            );
        // Slot 0 holds the root LinearLayout. Its layout tag is cleared, and setRootTag then
        // stores this binding on the root so the binding can be found again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once on the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, so it is assigned directly rather than
                // OR-ed in.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same monitor that invalidateAll and executeBindings use to
        // write it, so a check made during a rebind sees a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing anything, so every id reports
        // success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no binding expressions, clearing the flag is the whole rebind. hasPendingBindings
        // returns false after this until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
