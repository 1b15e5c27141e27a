/*
 * Lists photos with an optional remark and lets the user delete one by long press. The adapter
 * mutates the very list object it was constructed with, so the caller's list changes along with
 * it. `resetData` replaces its contents, `addData` appends, and a confirmed delete removes the
 * entry at the bound position.
 */
package com.example.module_hzd_host.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.module_hzd_host.databinding.ItemWorkPuzzleBinding
import com.example.module_hzd_host.entity.WorkPuzzleBean
import com.jtkj.common.mvvm.dialog.CommonTipsDialog

class WorkPuzzleAdapter(val list: MutableList<WorkPuzzleBean>) : RecyclerView.Adapter<WorkPuzzleAdapter.WorkPuzzleItemHolder>() {

    class WorkPuzzleItemHolder(val binding: ItemWorkPuzzleBinding) : RecyclerView.ViewHolder(binding.root)

    fun resetData(_list: List<WorkPuzzleBean>) {
        this.list.clear()
        this.list.addAll(_list)
        notifyDataSetChanged()
    }

    fun addData(_list: List<WorkPuzzleBean>) {
        this.list.addAll(_list)
        // A full refresh rather than a range insert, so every visible row rebinds.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkPuzzleItemHolder {
        return WorkPuzzleItemHolder(ItemWorkPuzzleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: WorkPuzzleItemHolder, position: Int) {
        val bean = list[position]
        // `isNotBlank` hides the remark for empty and whitespace-only text alike.
        holder.binding.tvRemark.visibility = if (bean.remark.isNotBlank()) View.VISIBLE else View.GONE
        holder.binding.tvRemark.text = bean.remark
        Glide.with(holder.itemView).load(bean.photoPath).into(holder.binding.ivPhoto)
        holder.binding.ivPhoto.setOnLongClickListener {
            val dialog = CommonTipsDialog(holder.itemView.context, "是否删除这张照片？")
            dialog.setCancelListener {
                dialog.dismiss()
            }
            dialog.setConfirmListener {
                // `position` is the value captured when this row was bound; the full refresh after
                // removal rebinds every row, so listeners set afterwards use the shifted
                // positions.
                list.removeAt(position)
                notifyDataSetChanged()
                dialog.dismiss()
            }
            dialog.show()
            // Returning true consumes the long press so no click is dispatched after it.
            true
        }
    }
}
