/*
 * Binds one store category row: it shows the name, loads that category's filters in a coroutine,
 * fills the row's filter list and large preview, and wires the row's buttons. The selected filter
 * and the original/preview toggle live in locals captured by the listeners, so each bind starts
 * again with the first filter selected and its preview shown. The Job kept in the root view's tag
 * ties each load to the latest bind of the row, while loaded lists stay in the shared map across
 * rebinds.
 */
package com.zaltabex.lutfilter.activity

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zaltabex.lutfilter.api.CategoryInfo
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.databinding.ModuleFilterStoreCategoryLayoutBinding
import com.zaltabex.lutfilter.extension.hide
import com.zaltabex.lutfilter.recycler.ViewBindViewHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

class CategoryItemBinder(
    private val activity: FilterStoreActivity,
    private val filterInfoMap: HashMap<String, List<FilterInfo>>
) : (ViewBindViewHolder, CategoryInfo, Int) -> Unit {
    override fun invoke(holder: ViewBindViewHolder, item: CategoryInfo, position: Int) {
        val binding = holder.bindView as ModuleFilterStoreCategoryLayoutBinding
        // Flipped by the switch button; false means the preview image is showing.
        var isOrigin = false
        // Set when the list loads and replaced whenever another filter is picked; it stays null
        // while loading or when the category has no filters, and then the switch button does
        // nothing.
        var filterInfo: FilterInfo? = null
        binding.apply {
            tvCategory.text = item.name
            // lifecycleScope cancels this load when the activity is destroyed; a row rebound to
            // another category cancels the load it started before.
            (root.tag as? Job)?.cancel()
            root.tag = activity.lifecycleScope.launch {
                // Filters are fetched once per category and cached in the map
                var filterList = filterInfoMap[item.id]
                // A cached empty list counts as loaded, so a category without filters is not
                // fetched again.
                if (filterList == null) {
                    filterList = activity.getFilterList(item.id)
                    filterInfoMap[item.id] = filterList
                }
                if (filterList.isNotEmpty()) {
                    filterInfo = filterList[0]
                    // The callback gets the filter picked in the row's list, makes it current and
                    // swaps the large preview to it.
                    activity.initRclColorFilter(rvFilter, filterList, position) {
                        filterInfo = it
                        Glide.with(activity)
                            .load(it.preview)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(65)))
                            .into(ivFilterPreview)
                    }
                    // The first filter is shown right away, before the user picks one.
                    Glide.with(activity)
                        .load(filterInfo!!.preview)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(65)))
                        .into(ivFilterPreview)
                }
            }
            hidePreview.setOnClickListener { detailConstraint.hide() }
            tvUse.setOnClickListener {
                // Any other showType opens the filter maker for this category instead of returning
                // a result.
                if (activity.showType == 1) {// return the selection to the caller
                    if (activity.useCamera) {
                        // No filter is returned before one has loaded.
                        filterInfo ?: return@setOnClickListener
                        // The extra is put on the intent that started the activity, and that same
                        // intent is sent back as the result.
                        activity.intent.apply {
                            putExtra(
                                "filter_item", filterInfo
                            )
                            activity.setResult(
                                Activity.RESULT_OK, this
                            )
                        }
                        activity.finish()
                    } else {
                        activity.intent.apply {
                            putExtra(
                                "category_id", item.id
                            )
                            activity.setResult(
                                Activity.RESULT_OK, this
                            )
                        }
                        activity.finish()
                    }
                } else {
                    activity.startMakeFilter(item.id)
                }
            }
            ivSwitch.setOnClickListener {
                // Each tap alternates between the current filter's cover and its preview: the
                // first tap shows the cover, the second the preview again.
                isOrigin = !isOrigin
                filterInfo?.apply {
                    val url = if (isOrigin) cover else preview
                    Glide.with(activity)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(50)))
                        .into(ivFilterPreview)
                }
            }
        }
    }
}
