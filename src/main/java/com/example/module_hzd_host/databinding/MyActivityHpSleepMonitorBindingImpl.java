/*
 * Binds a sleep-focus screen's views to a SleepFocusViewModel, showing or hiding a start button, a
 * stop button, a spread view and an image according to the integer held in the model's currentType
 * LiveData. setData or a change in that LiveData sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object's lock, reads the type once
 * and applies the visibilities. A click on the stop button goes through mCallback1 to
 * _internalCallbackOnClick, which sets the model's type to 1.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hzd_host.BR;
import com.example.module_hzd_host.R;

public class MyActivityHpSleepMonitorBindingImpl extends MyActivityHpSleepMonitorBinding implements com.example.module_hzd_host.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to the slot in the bindings array where mapBindings stores that
        // view; slots 0 to 4 hold the root and the four views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 5);
        sViewsWithIds.put(R.id.customs_tb_title, 6);
        sViewsWithIds.put(R.id.breathe_tv, 7);
        sViewsWithIds.put(R.id.linearLayout2, 8);
        sViewsWithIds.put(R.id.sleep_focus_time_text, 9);
        sViewsWithIds.put(R.id.sleep_focus_bt, 10);
        sViewsWithIds.put(R.id.bannerContainer, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MyActivityHpSleepMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one slot for each index 0 through 11 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MyActivityHpSleepMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed field, index 0, which holds the
        // currentType LiveData in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.example.module_hzd_host.activity.sleep.view.SpreadView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.spreadView.setTag(null);
        this.startBt.setTag(null);
        this.stopBt.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.module_hzd_host.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x4 and schedules the first bind, which also
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Bit 0x1 means currentType's LiveData changed, 0x2 that a new model was set, and 0x4 a full
     * rebind. Assigning 0x4 instead of or-ing it in is enough: executeBindings treats all three
     * bits alike, except that only 0x4 reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is known; any other id returns false so the caller can tell that
        // the value was not taken.
        if (BR.data == variableId) {
            setData((com.example.module_hzd_host.activity.sleep.vm.SleepFocusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.example.module_hzd_host.activity.sleep.vm.SleepFocusViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 makes the next bind reread currentType from the new model; a null model
            // drops the LiveData observation and gives type 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the currentType LiveData, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCurrentType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCurrentType(androidx.lifecycle.MutableLiveData<java.lang.Integer> DataCurrentType, int fieldId) {
        // A LiveData change arrives with BR._all; returning true makes the base class request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are being updated sets fresh bits for another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model or a null value, safeUnbox gives 0, so the defaults trace as type 0: the
        // image and the start button visible, the spread view and the stop button gone.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> dataCurrentType = null;
        java.lang.Integer dataCurrentTypeGetValue = null;
        int dataCurrentTypeGetValueInt = 0;
        boolean dataCurrentTypeNotTwo = false;
        boolean dataCurrentTypeZero = false;
        boolean dataCurrentTypeTwo = false;
        boolean dataCurrentTypeOne = false;
        boolean startBtVisible = false;
        int dataCurrentTypeNotTwoVisibility = 0;
        int dataCurrentTypeTwoVisibility = 0;
        int startBtVisibility = 0;
        com.example.module_hzd_host.activity.sleep.vm.SleepFocusViewModel data = mData;

        // Any of bits 0x1, 0x2 or 0x4 reruns the whole read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (data != null) {
                    // read data.currentType
                    dataCurrentType = data.getCurrentType();
                }
            // Points observation slot 0 at the current LiveData, or clears it when the model or
            // its LiveData is null, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, dataCurrentType);

                if (dataCurrentType != null) {
                    // read data.currentType.getValue()
                    dataCurrentTypeGetValue = dataCurrentType.getValue();
                }

                // read safeUnbox(data.currentType.getValue())
                dataCurrentTypeGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(dataCurrentTypeGetValue);
                // read (data.currentType.getValue()) != (2)
                dataCurrentTypeNotTwo = (dataCurrentTypeGetValueInt) != (2);
                // read (data.currentType.getValue()) == (0)
                dataCurrentTypeZero = (dataCurrentTypeGetValueInt) == (0);
                // read (data.currentType.getValue()) == (2)
                dataCurrentTypeTwo = (dataCurrentTypeGetValueInt) == (2);
            // Bits 0x8 to 0x400 record which side of each test this pass took; of these, only
            // 0x200 (type not 0) is read later, to decide whether the type-1 test runs.
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeNotTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataCurrentTypeTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read dataCurrentTypeNotTwo ? View.VISIBLE : View.GONE
                dataCurrentTypeNotTwoVisibility = ((dataCurrentTypeNotTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read dataCurrentTypeTwo ? View.VISIBLE : View.GONE
                dataCurrentTypeTwoVisibility = ((dataCurrentTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read (data.currentType.getValue()) == (1), only needed when the type is not 0
        if ((dirtyFlags & 0x200L) != 0) {
                // For type 0 this stays false, which does no harm because the start-button test
                // takes the true branch first on type 0.
                dataCurrentTypeOne = (dataCurrentTypeGetValueInt) == (1);
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // the start button shows for type 0 or 1
                startBtVisible = ((dataCurrentTypeZero) ? (true) : (dataCurrentTypeOne));
            // Example for type 2: zero is false, so 0x200 was set and one is false, which gives
            // startBtVisible false and a GONE start button.
            if((dirtyFlags & 0x7L) != 0) {
                if(startBtVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read startBtVisible ? View.VISIBLE : View.GONE
                startBtVisibility = ((startBtVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Outcome by type: 0 or 1 shows the image and the start button; 2 hides both and shows the
        // spread view and the stop button; any other value, such as 3, shows only the image.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(dataCurrentTypeNotTwoVisibility);
            this.spreadView.setVisibility(dataCurrentTypeTwoVisibility);
            this.startBt.setVisibility(startBtVisibility);
            // The stop button shares the spread view's visibility, so both appear only for type 2.
            this.stopBt.setVisibility(dataCurrentTypeTwoVisibility);
        }
        // The listener is attached only on a full rebind, as on the first one; model or LiveData
        // changes leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.stopBt.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.example.module_hzd_host.activity.sleep.vm.SleepFocusViewModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;

        dataJavaLangObjectNull = (data) != (null);
        // With no model set, the click does nothing; sourceId is not checked because mCallback1,
        // with id 1, is the only callback.
        if (dataJavaLangObjectNull) {

            // In executeBindings, type 1 shows the start button and hides the stop button and the
            // spread view.
            data.setCurrentType(1);
        }
    }
}
