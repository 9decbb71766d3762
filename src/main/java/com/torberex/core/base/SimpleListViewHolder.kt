package com.torberex.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A holder of [SimpleListAdapter]: it shows one item in the views of [binding].
 */
abstract class SimpleListViewHolder<ITEM>(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bindItem(item: ITEM)
}
