/*
 * Keeps a ViewBinding with the holder; the binding's root becomes the item view.
 */
package com.zaltabex.lutfilter.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindViewHolder(val bindView: ViewBinding) : RecyclerView.ViewHolder(bindView.root)
