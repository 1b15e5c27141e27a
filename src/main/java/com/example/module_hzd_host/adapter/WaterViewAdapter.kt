/*
 * Shows cover thumbnails and marks one as selected: `selPos` holds the chosen position, which is
 * the first item by default, and `convert` shows the `flSelIndic` overlay only on the row at that
 * position.
 */
package com.example.module_hzd_host.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_hzd_host.R
import com.example.module_hzd_host.entity.WaterItem

class WaterViewAdapter(list: List<WaterItem>) : BaseQuickAdapter<WaterItem, BaseViewHolder>(
    R.layout.item_waterview, list.toMutableList()
) {

    // 当前选中位置
    var selPos = 0

    fun selectPos(pos: Int) {
        selPos = pos
        // A full refresh rebinds both the previously and the newly selected rows, so the old
        // indicator gets hidden.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: WaterItem) {
        val ivCover: ImageView = holder.getView(R.id.ivCover)
        Glide.with(holder.itemView)
            .load(item.coverId)
            .into(ivCover)
        if (holder.absoluteAdapterPosition == selPos) {
            holder.setGone(R.id.flSelIndic, false)
        } else {
            holder.setGone(R.id.flSelIndic, true)
        }
    }

}
