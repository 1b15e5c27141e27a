/*
 * A builder block fills a BindAdapter with a layout manager, data, a binding factory, a bind
 * callback and a click callback, then bindAdapter installs it on the RecyclerView. Rows are
 * created from the factory's binding and filled by the convert callback.
 */
package com.zaltabex.lutfilter.recycler

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Builds a ViewBinding adapter for this RecyclerView and sets it (with its layout manager). */
fun <T> RecyclerView.bindAdapter(block: BindAdapter<T>.() -> Unit): BindAdapter<T> =
    BindAdapter<T>().apply(block).also { adapter ->
        adapter.layoutManager?.let { layoutManager = it }
        this.adapter = adapter
    }

/** Rows of a list that it keeps by reference, so changes to that list show after a notify. */
class BindAdapter<T> : RecyclerView.Adapter<ViewBindViewHolder>() {
    internal var layoutManager: RecyclerView.LayoutManager? = null
    private var data: List<T> = emptyList()
    private var create: ((ViewGroup, Int) -> ViewBinding)? = null
    private var convert: ((ViewBindViewHolder, T, Int) -> Unit)? = null
    private var click: ((View, T, Int) -> Unit)? = null

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    fun setDataList(list: List<T>) {
        data = list
    }

    fun createViewHolder(f: (ViewGroup, Int) -> ViewBinding) {
        create = f
    }

    fun onConvert(f: (ViewBindViewHolder, T, Int) -> Unit) {
        convert = f
    }

    fun onItemClick(f: (View, T, Int) -> Unit) {
        click = f
    }

    override fun getItemCount(): Int = data.size

    /**
     * create must be set through createViewHolder in the block, or the !! throws as soon as the
     * first row is made.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewBindViewHolder(create!!(parent, viewType))

    override fun onBindViewHolder(holder: ViewBindViewHolder, position: Int) {
        val item = data[position]
        convert?.invoke(holder, item, position)
        // Each bind replaces the listener, and the listener keeps the item and position as they
        // were at bind time.
        holder.itemView.setOnClickListener { v -> click?.invoke(v, item, position) }
    }
}
