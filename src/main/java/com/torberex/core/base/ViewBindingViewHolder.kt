package com.torberex.core.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The holder of [ViewBindingListAdapter]: [onCreate] runs once when the holder is made, with a
 * provider of its current position; [bind] runs on each bind with the item and its position.
 */
class ViewBindingViewHolder<BINDING : ViewBinding, ITEM>(
    private val binding: BINDING,
    onCreate: BINDING.(itemPosition: () -> Int) -> Unit,
    private val bind: BINDING.(ITEM, itemPosition: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.onCreate { bindingAdapterPosition }
    }

    fun bindItem(item: ITEM) {
        binding.bind(item, bindingAdapterPosition)
    }
}
