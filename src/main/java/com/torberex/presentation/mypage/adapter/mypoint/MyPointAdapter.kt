/*
 * Shows a paged point history as one list that mixes a summary header, history entries and an
 * empty-state row. getItemViewType maps each item's subtype to a layout resource id.
 * onCreateViewHolder turns that id back into the matching binding and view holder, and
 * onBindViewHolder fills the holder from the item. The four callbacks are handed only to the
 * header holder when it is created, so they stay fixed for the adapter's lifetime.
 */
package com.torberex.presentation.mypage.adapter.mypoint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.mypage.R
import com.torberex.presentation.mypage.databinding.HolderMyPointEmptyBinding
import com.torberex.presentation.mypage.databinding.HolderMyPointHistoryBinding
import com.torberex.presentation.mypage.databinding.HolderMyPointHistoryHeaderBinding
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel.MyPoint
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel.MyPointEmpty
import com.torberex.presentation.mypage.screen.mypoint.MyPointHistoryUiModel.MyPointHeader

class MyPointAdapter(
    private val onChargeClickListener: () -> Unit,
    private val onNavToStoreListener: () -> Unit,
    private val onNavToFaqListener: () -> Unit,
    private val onSubmitCouponListener: (String) -> Unit
) : PagingDataAdapter<MyPointHistoryUiModel, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<MyPointHistoryUiModel>() {
        /**
         * Header rows count as the same item only when their totalPoint text matches, so a changed
         * total is diffed as a different item rather than an in-place update. Entries match by id,
         * and any two empty rows match.
         */
        override fun areItemsTheSame(oldItem: MyPointHistoryUiModel, newItem: MyPointHistoryUiModel): Boolean {
            return oldItem is MyPointHeader && newItem is MyPointHeader && oldItem.totalPoint == newItem.totalPoint
                    || oldItem is MyPoint && newItem is MyPoint && oldItem.id == newItem.id
                    || oldItem is MyPointEmpty && newItem is MyPointEmpty
        }

        override fun areContentsTheSame(oldItem: MyPointHistoryUiModel, newItem: MyPointHistoryUiModel): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Layout ids double as view types, so this when and the one in getItemViewType must list
        // the same three layouts. A layout missing here throws IllegalStateException.
        return when (viewType) {
            R.layout.holder_my_point_history_header -> {
                val binding = HolderMyPointHistoryHeaderBinding.inflate(inflater, parent, false)
                PointHistoryHeaderViewHolder(
                    binding,
                    onChargeClickListener,
                    onNavToStoreListener,
                    onNavToFaqListener,
                    onSubmitCouponListener
                )
            }
            R.layout.holder_my_point_history -> {
                val binding = HolderMyPointHistoryBinding.inflate(inflater, parent, false)
                PointHistoryItemViewHolder(binding)
            }
            R.layout.holder_my_point_empty -> {
                val binding = HolderMyPointEmptyBinding.inflate(inflater, parent, false)
                PointHistoryEmptyViewHolder(binding)
            }
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item or a holder of an unexpected type matches no branch or fails the safe cast,
        // and the holder is left unbound.
        val item = getItem(position)

        when {
            item is MyPointHeader -> {
                (holder as? PointHistoryHeaderViewHolder)?.bind(item)
            }
            item is MyPoint -> {
                (holder as? PointHistoryItemViewHolder)?.bind(item)
            }
            // Nothing is bound for the empty row, because its only text is set once when the
            // holder is created.
            item is MyPointEmpty -> {
                (holder as? PointHistoryEmptyViewHolder)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is none of the three subtypes, null included, reaches the else branch and
        // throws.
        return when (val item = getItem(position)) {
            is MyPointHeader -> R.layout.holder_my_point_history_header
            is MyPoint -> R.layout.holder_my_point_history
            is MyPointEmpty -> R.layout.holder_my_point_empty
            else -> throw IllegalStateException("Unknown viewType")
        }
    }
}
