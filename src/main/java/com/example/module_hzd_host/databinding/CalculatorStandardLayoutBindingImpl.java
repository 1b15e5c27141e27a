/*
 * Implements the standard calculator binding with the same scheme as the scientific one, but for
 * 22 views. A static id-to-slot table guides mapBindings as it fills a 23-slot array from the
 * root's view tree, and the constructor casts those slots into the base class's fields. The rebind
 * cycle carries no expressions, so it only sets, checks and clears a single dirty flag under the
 * object's monitor.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public class CalculatorStandardLayoutBindingImpl extends CalculatorStandardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 22 are taken in turn and slot 0 is the root, which gives the 23 passed to
        // mapBindings. The slot numbers differ from the scientific table for the same ids (c_btn
        // is slot 3 here and slot 14 there), so the two tables are not interchangeable.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.show_result_tv, 1);
        sViewsWithIds.put(R.id.show_input_tv, 2);
        sViewsWithIds.put(R.id.c_btn, 3);
        sViewsWithIds.put(R.id.del_btn, 4);
        sViewsWithIds.put(R.id.res_btn, 5);
        sViewsWithIds.put(R.id.divide_btn, 6);
        sViewsWithIds.put(R.id.seven_btn, 7);
        sViewsWithIds.put(R.id.eight_btn, 8);
        sViewsWithIds.put(R.id.nine_btn, 9);
        sViewsWithIds.put(R.id.multiply_btn, 10);
        sViewsWithIds.put(R.id.four_btn, 11);
        sViewsWithIds.put(R.id.five_btn, 12);
        sViewsWithIds.put(R.id.six_btn, 13);
        sViewsWithIds.put(R.id.sub_btn, 14);
        sViewsWithIds.put(R.id.one_btn, 15);
        sViewsWithIds.put(R.id.two_btn, 16);
        sViewsWithIds.put(R.id.three_btn, 17);
        sViewsWithIds.put(R.id.add_btn, 18);
        sViewsWithIds.put(R.id.transform_btn, 19);
        sViewsWithIds.put(R.id.zero_btn, 20);
        sViewsWithIds.put(R.id.point_btn, 21);
        sViewsWithIds.put(R.id.equal_btn, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CalculatorStandardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all mapped views into one array first, then chains to the private constructor
        // that assigns the final fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CalculatorStandardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parameter at its position. add_btn was put in slot 18,
        // so bindings[18] is passed first as addBtn, and c_btn's slot 3 follows as cBtn. A slot
        // whose id was not found in the view tree stays null in the array.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[20]
            );
        // Slot 0 is the root LinearLayout. Its layout tag is cleared and replaced by this binding
        // through setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so that executeBindings clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, so it is assigned directly.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same monitor that writes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire rebind, because no expressions need evaluating.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
