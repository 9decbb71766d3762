/*
 * Binds one lite proofread participation feed item into its views: header, tags, content text and
 * a footer with participant photos, an optional diff text and an action button. bindItem fills the
 * top part and then hands the feed data to bindFooter. Clicks reach three callbacks: a tap on the
 * whole row goes to onItemClicked, the header's profile tap goes to onProfileClicked, and the
 * action button goes to onFeedBtnClicked.
 */
package com.torberex.presentation.participate.timeline.viewholder

import androidx.core.view.isVisible
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.LiteProofreadFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.mapper.footerUiModel
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.participate.databinding.HolderParticipateLiteProofreadBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel
import com.torberex.presentation.participate.timeline.binding.bind

class LiteProofreadViewHolder(
    private val binding: HolderParticipateLiteProofreadBinding,
    private val onItemClicked: (ParticipateFeedUiModel.Item) -> Unit,
    private val onFeedBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListViewHolder<ParticipateFeedUiModel.Item>(binding) {
    override fun bindItem(item: ParticipateFeedUiModel.Item) {
        // Data of any other feed type makes the method return at once, so no views are bound and
        // no click listener is set.
        val data = item.data as? LiteProofreadFeed.LitePfParticipateFeed ?: return
        binding.layHeader.bind(data, onProfileClicked)
        binding.layTags.bind(data)
        binding.tvContent.text = data.content
        bindFooter(data)

        binding.root.setOnClickListener {
            onItemClicked(item)
        }
    }

    private fun bindFooter(item: LiteProofreadFeed) {
        val footer = item.footerUiModel { "" }
        binding.root.isVisible = footer.visibleFooter
        binding.layoutParticipants.bind(footer.participantPhotos)

        binding.tvResponseDiff.isVisible = footer.visibleResponseContent
        // diffText runs only when the response text is shown, so a hidden view skips building the
        // diff.
        if (footer.visibleResponseContent) {
            binding.tvResponseDiff.diffText(
                footer.originContent,
                footer.diffContent
            )
        }

        binding.btnAction.apply {
            text = footer.actionButton.text
            isVisible = footer.actionButton.isVisible
            setOnClickListener {
                // A null action makes the tap do nothing, though the button keeps its listener.
                footer.actionButton.action?.also(onFeedBtnClicked)
            }
        }
    }

}
