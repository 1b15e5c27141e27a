/*
 * Binds one filter tile in a category's list: the alias, a background image picked by the
 * category's position, the filter cover, and a border that marks the selected tile. The selected
 * index is a Ref.IntRef shared with FilterItemClickHandler, which changes it and asks the adapter
 * to rebind tiles, so this binder only reads it.
 */
package com.zaltabex.lutfilter.activity

import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.R
import com.zaltabex.lutfilter.api.FilterInfo
import com.zaltabex.lutfilter.camera.utils.FilterAliasToResUtils
import com.zaltabex.lutfilter.databinding.ModuleFilterStoreFilterItemLayoutBinding
import com.zaltabex.lutfilter.extension.show
import com.zaltabex.lutfilter.recycler.ViewBindViewHolder
import kotlin.jvm.internal.Ref

class FilterItemBinder(
    private val categoryPosition: Int,
    private val activity: FilterStoreActivity,
    private val filterIndex: Ref.IntRef
) : (ViewBindViewHolder, FilterInfo, Int) -> Unit {
    override fun invoke(
        holder: ViewBindViewHolder,
        item: FilterInfo,
        position: Int
    ) {
        val binding = holder.bindView as ModuleFilterStoreFilterItemLayoutBinding
        binding.apply {
            tvName.text = item.alias
            val coverByPosition = FilterAliasToResUtils.getCoverByPosition(categoryPosition)
            Glide.with(activity).load(coverByPosition).into(ivPicBg)
            Glide.with(activity).load(item.cover).placeholder(R.drawable.module_filter_img_placeholder).into(ivPic)
            tvName.show()
            // Only the tile at the shared index gets the selected border; all others are reset,
            // since a recycled view keeps its old background.
            if (filterIndex.element == position) {
                picConstraint.setBackgroundResource(R.drawable.module_picture_editor_border5_white)
            } else {
                picConstraint.setBackgroundResource(R.drawable.module_picture_editor_border5_white_nor)
            }
        }
    }
}
