/*
 * List adapter base where subclasses supply a binding inflater, a bindItem lambda and optionally a
 * setup lambda. onCreateViewHolder inflates one binding per holder and hands it, with both
 * lambdas, to ViewBindingViewHolder. onBindViewHolder passes the item at each position on to the
 * holder.
 */
package com.torberex.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class ViewBindingListAdapter<BINDING : ViewBinding, ITEM>(
    diffCallback: DiffUtil.ItemCallback<ITEM>,
    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> BINDING
) : ListAdapter<ITEM, ViewBindingViewHolder<BINDING, ITEM>>(diffCallback) {

    abstract val bindItem: BINDING.(ITEM, itemPosition: Int) -> Unit

    open val onCreateViewHolder: BINDING.(itemPosition: () -> Int) -> Unit =
        { }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingViewHolder<BINDING, ITEM> {
        val binding = inflater(LayoutInflater.from(parent.context), parent, false)
        return ViewBindingViewHolder(binding, onCreateViewHolder, bindItem)
    }

    override fun onBindViewHolder(holder: ViewBindingViewHolder<BINDING, ITEM>, position: Int) {
        holder.bindItem(getItem(position))
    }

    fun (() -> Int).item() = invoke().run {
        // NO_POSITION maps to null, so item() returns null rather than calling getItem with -1.
        val index = if (this == RecyclerView.NO_POSITION) {
            null
        } else {
            this
        }
        index?.run { getItem(index) }
    }

    /**
     * The JVM name is needed because the extension above compiles to the same item(Function0)
     * signature.
     */
    @JvmName("itemAt")
    fun item(position: () -> Int): ITEM? = position.item()

}
