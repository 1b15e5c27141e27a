/*
 * Moves the shared selection to the tapped tile, rebinds the old and new tiles so their borders
 * update, then hands the filter to the callback.
 */
package com.zaltabex.lutfilter.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.lutfilter.api.FilterInfo
import kotlin.jvm.internal.Ref

class FilterItemClickHandler(
    private val filterIndex: Ref.IntRef,
    private val rvFilter: RecyclerView,
    private val onClick: (FilterInfo) -> Unit
) : (View, FilterInfo, Int) -> Unit {
    override fun invoke(view: View, item: FilterInfo, position: Int) {
        val lastIndex = filterIndex.element
        filterIndex.element = position
        // With the selection at 0 and a tap on 3, rows 0 and 3 rebind.
        rvFilter.adapter?.notifyItemChanged(lastIndex)
        rvFilter.adapter?.notifyItemChanged(filterIndex.element)
        onClick(item)
    }
}
