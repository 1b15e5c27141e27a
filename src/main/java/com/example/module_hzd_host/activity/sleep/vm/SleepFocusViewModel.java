/*
 * Holds an integer type as LiveData, created on first access with the value 0.
 */
package com.example.module_hzd_host.activity.sleep.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SleepFocusViewModel  extends ViewModel {

    private MutableLiveData<Integer> currentType;

    public MutableLiveData<Integer> getCurrentType() {
        if (currentType == null) {
            currentType = new MutableLiveData<>();
            currentType.setValue(0);
        }
        return currentType;
    }

    /**
     * getCurrentType must have been called first, since that call creates the LiveData this writes
     * to.
     */
    public void setCurrentType(int type){
         currentType.setValue(type);
    }


}
