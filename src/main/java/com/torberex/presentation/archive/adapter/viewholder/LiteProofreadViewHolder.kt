/*
 * Binds a lite proofread feed item to its row. A click on the whole row reports the item, and the
 * header reports profile clicks by uid. bindItem fills the header, tags and content, then hands
 * the footer to bindFooter. There, one footerUiModel call supplies the flags that decide which
 * footer parts are shown.
 */
package com.torberex.presentation.archive.adapter.viewholder

import android.view.View
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.databinding.HolderArchiveLiteProofreadBinding
import com.torberex.presentation.archive.mapper.footerUiModel
import com.torberex.presentation.archive.model.FeedButtonAction

class LiteProofreadViewHolder(
    private val binding: HolderArchiveLiteProofreadBinding,
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onItemBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (uid: Long) -> Unit
) : SimpleListViewHolder<LiteProofreadFeed>(binding) {
    override fun bindItem(item: LiteProofreadFeed) {
        binding.root.setOnClickListener {
            onItemClicked(item)
        }

        binding.layHeader.bind(item, onProfileClicked)

        binding.layTags.bind(item)

        binding.tvContent.text = item.content

        bindFooter(item)
    }

    private fun bindFooter(item: LiteProofreadFeed) {
        // Computed once, so the footer's visibility, the diff text and the button click handler
        // all read the same model.
        val footer = item.footerUiModel()

        // Every visibility here is set on both branches, so the result depends only on this item
        // and not on an earlier bind.
        binding.layoutFooter.visibility = if (footer.visibleFooter) View.VISIBLE else View.GONE
        binding.layoutParticipants.bind(footer.participantPhotos)
        binding.tvResponseDiff.visibility =
            if (footer.visibleResponseContent) View.VISIBLE else View.GONE

        // The diff is only rendered when it is shown. When it is hidden, any earlier text is kept
        // but not visible.
        if (footer.visibleResponseContent) {
            binding.tvResponseDiff.diffText(footer.originContent, footer.diffContent)
        }

        binding.btnAction.text = footer.actionButton.text
        binding.btnAction.visibility = if (footer.actionButton.isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is set even when the button is hidden, and a null action makes a click do
        // nothing.
        binding.btnAction.setOnClickListener {
            footer.actionButton.action?.let { onItemBtnClicked(it) }
        }
    }
}
