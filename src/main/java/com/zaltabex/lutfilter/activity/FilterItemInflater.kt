/*
 * Inflates a filter tile's binding with the activity's inflater; passing false leaves attaching
 * the view to the RecyclerView.
 */
package com.zaltabex.lutfilter.activity

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zaltabex.lutfilter.databinding.ModuleFilterStoreFilterItemLayoutBinding

class FilterItemInflater(
    private val activity: FilterStoreActivity
) : (ViewGroup, Int) -> ViewBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ViewBinding {
        return ModuleFilterStoreFilterItemLayoutBinding.inflate(activity.layoutInflater, parent, false)
    }
}
