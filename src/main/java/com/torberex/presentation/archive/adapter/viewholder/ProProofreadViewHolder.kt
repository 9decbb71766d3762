/*
 * Binds a pro proofread feed item. A row click reports the item, the header reports profile
 * clicks, and the content section is chosen from the item's proContentUiModel. No button callback
 * exists here, and the footer is bound from the item alone.
 */
package com.torberex.presentation.archive.adapter.viewholder

import android.view.View
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.databinding.HolderArchiveProProofreadBinding
import com.torberex.presentation.archive.mapper.proContentUiModel
import com.torberex.presentation.archive.model.ProContentUiModel

class ProProofreadViewHolder(
    private val binding: HolderArchiveProProofreadBinding,
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onProfileClicked: (uid: Long) -> Unit
) : SimpleListViewHolder<ProProofreadFeed>(binding) {
    override fun bindItem(item: ProProofreadFeed) {
        binding.root.setOnClickListener {
            onItemClicked(item)
        }

        binding.layoutHeader.bind(item, onProfileClicked)

        binding.layoutTag.bind(item)

        // Only the Content case shows the content layout. Visibility is set in every branch, so it
        // reflects this item rather than an earlier bind.
        when (val content = item.proContentUiModel()) {
            is ProContentUiModel.Content -> {
                binding.layoutContent.root.visibility = View.VISIBLE
                binding.layoutContent.bind(content)
            }
            is ProContentUiModel.Undefined,
            is ProContentUiModel.Youtube -> {
                binding.layoutContent.root.visibility = View.GONE
            }
        }

        binding.layoutFooter.bind(item)
    }
}
