/*
 * Binds each list item into a SimpleListViewHolder; subclasses still create the holders.
 */
package com.torberex.core.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class SimpleListAdapter<ITEM>(
    diffCallback: DiffUtil.ItemCallback<ITEM>,
    private val itemClickListener: ((ITEM) -> Unit)? = null
) : ListAdapter<ITEM, SimpleListViewHolder<out ITEM>>(diffCallback) {

    /**
     * The cast is needed because the out-projected holder type cannot accept an ITEM argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SimpleListViewHolder<out ITEM>, position: Int) {
        (holder as SimpleListViewHolder<ITEM>).bindItem(getItem(position))
    }

}
