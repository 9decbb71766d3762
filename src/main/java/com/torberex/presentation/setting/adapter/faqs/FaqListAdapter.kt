/*
 * Shows the FAQ list as a mix of header rows and question rows, with one holder type for each.
 * getItemViewType maps each model to Header or Item, and onCreateViewHolder builds the matching
 * holder from that code. onBindViewHolder then casts the holder back according to the item's model
 * type, so these three methods must agree. Taps on question rows reach the constructor callback as
 * an adapter position, not as an item.
 */
package com.torberex.presentation.setting.adapter.faqs

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.common.ext.getInflater
import com.torberex.presentation.setting.databinding.HolderFaqHeaderBinding
import com.torberex.presentation.setting.databinding.HolderFaqItemBinding
import com.torberex.presentation.setting.model.FaqUiModel

class FaqListAdapter(private val onItemClickListener: (Int) -> Unit) :
    ListAdapter<FaqUiModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * These are the view type codes returned by getItemViewType and read back in
         * onCreateViewHolder.
         */
        const val Header = 0
        const val Item = 1

        /**
         * Items are matched by id, and == on the model detects changed content, such as a new
         * visibleAnswer value.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FaqUiModel>() {
            override fun areItemsTheSame(oldItem: FaqUiModel, newItem: FaqUiModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FaqUiModel, newItem: FaqUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any code other than Header gets an ItemViewHolder, just as getItemViewType sends every
        // non-header model to Item.
        return when (viewType) {
            Header -> {
                val binding =
                    HolderFaqHeaderBinding.inflate(parent.context.getInflater(), parent, false)
                HeaderViewHolder(binding)
            }

            else -> {
                val binding =
                    HolderFaqItemBinding.inflate(parent.context.getInflater(), parent, false)

                ItemViewHolder(binding, onItemClickListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because each holder was created from its item's view type. For example, a
        // Header at position 0 got view type 0, so its holder is a HeaderViewHolder.
        when (val item = getItem(position)) {
            is FaqUiModel.Header -> (holder as HeaderViewHolder).bind(item)
            is FaqUiModel.Item -> (holder as ItemViewHolder).bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {

        return when (getItem(position)) {
            is FaqUiModel.Header -> Header
            else -> Item
        }
    }

}
