/*
 * Shows a list of archive feed items in a RecyclerView as either pro or lite proofread rows.
 * getItemViewType maps each item to a view-type constant, onCreateViewHolder inflates the matching
 * binding and passes along the constructor callbacks, and onBindViewHolder hands each request feed
 * to a holder of the same kind. The companion diff callback lets the list adapter work out updates
 * from item ids and equality.
 */
package com.torberex.presentation.proofread

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.SimpleListAdapter
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.presentation.archive.adapter.viewholder.LiteProofreadViewHolder
import com.torberex.presentation.archive.adapter.viewholder.ProProofreadViewHolder
import com.torberex.presentation.archive.databinding.HolderArchiveLiteProofreadBinding
import com.torberex.presentation.archive.databinding.HolderArchiveProProofreadBinding
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.ext.inflater

class ProofreadItemAdapter(
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onItemBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (userPk: Long) -> Unit
) : SimpleListAdapter<ArchiveFeed>(
    diffCallback = diffCallback
) {

    /**
     * Any viewType other than ProProofread, including ProofreadInput, yields a lite holder, and
     * only the lite holder receives onItemBtnClicked.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListViewHolder<out ArchiveFeed> {
        return if (viewType == ProProofread) {
            ProProofreadViewHolder(
                HolderArchiveProProofreadBinding.inflate(parent.context.inflater, parent, false),
                onItemClicked,
                onProfileClicked
            )
        } else {
            LiteProofreadViewHolder(
                HolderArchiveLiteProofreadBinding.inflate(parent.context.inflater, parent, false),
                onItemClicked,
                onItemBtnClicked,
                onProfileClicked
            )
        }
    }

    /**
     * An item is bound only when both the item and the holder are of the matching kind; other
     * ArchiveFeed subtypes get a lite holder from getItemViewType but no bindItem call here.
     */
    override fun onBindViewHolder(holder: SimpleListViewHolder<out ArchiveFeed>, position: Int) {
        val data = getItem(position)
        if (data is ProProofreadFeed.ProPfRequestFeed) {
            (holder as? ProProofreadViewHolder)?.bindItem(data)
        } else if (data is LiteProofreadFeed.LitePfRequestFeed) {
            (holder as? LiteProofreadViewHolder)?.bindItem(data)
        }
    }

    // Anything that is not a pro proofread request is shown as a lite proofread item
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LiteProofreadFeed.LitePfRequestFeed -> LiteProofread
            is ProProofreadFeed.ProPfRequestFeed -> ProProofread
            else -> LiteProofread
        }
    }

    companion object {

        const val ProofreadInput = 1

        const val ProProofread = 2

        const val LiteProofread = 3

        /**
         * Rows are matched by id and rebound when equals reports a change, so an item that keeps
         * id 7 but has new content is updated in place instead of being removed and reinserted.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ArchiveFeed>() {
            override fun areItemsTheSame(oldItem: ArchiveFeed, newItem: ArchiveFeed): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ArchiveFeed, newItem: ArchiveFeed): Boolean {
                return oldItem == newItem
            }
        }
    }
}
