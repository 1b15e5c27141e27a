/*
 * Shows a row of BarItem icons, loading each item's selected or default cover through Glide and
 * animating the view's rotation to degrees on every bind. A tap hands typeMode, cover_def and a
 * reselected copy of the list to onItemClick. The caller then decides whether to pass that list
 * back through setList, which redraws every row.
 */
package com.zaltabex.lutfilter.camera.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltabex.lutfilter.camera.ui.model.BarItem
import com.zaltabex.lutfilter.databinding.ViewTopBarTypeBinding

class CameraBarAdapter() : RecyclerView.Adapter<CameraBarAdapter.CameraBarHolder>() {

    /**
     * Each holder copies this when it is created, so assign it before the RecyclerView first
     * creates holders; later values reach only new holders.
     */
    var onItemClick: (Any, Int, List<BarItem>) -> Unit = { _, _, _ -> }
    var mList: List<BarItem> = emptyList()
    var degrees: Float = 0f
    var isPortrait = false
    fun setList(list: List<BarItem>) {
        mList = list
        notifyDataSetChanged()
    }


    inner class CameraBarHolder(
        private val binding: ViewTopBarTypeBinding,
        private val onItemClick: (Any, Int, List<BarItem>) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(item: BarItem,position: Int){
            loadImg(if(item.selected) item.cover_sel else  item.cover_def)
            // The view animates from its current angle to degrees over 200 ms, so a new degrees
            // value shows only after a rebind.
            binding.root.animate().setDuration(200).apply {
                rotation(degrees)
            }
            binding.root.setOnClickListener {
                // mList itself is untouched; the callback gets a copy in which only the tapped
                // position is selected.
                onItemClick(
                    item.typeMode,
                    item.cover_def,
                    mList.mapIndexed { index, model ->
                        model.copy(selected = position == index)
                    })
            }
        }
        private fun loadImg(cover:Int){
            Glide.with(binding.root.context).load(cover).into(binding.root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CameraBarHolder {
        return CameraBarHolder(ViewTopBarTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false),onItemClick = onItemClick)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CameraBarHolder, position: Int) {
        holder.onBind(mList[position],position)
    }
}
