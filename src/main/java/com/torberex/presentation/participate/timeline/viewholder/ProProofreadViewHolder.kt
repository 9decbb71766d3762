/*
 * Binds a pro proofreading feed item. Header and tags come straight from the feed, and the body is
 * mapped with proContentUiModel and shown only when the result is a Content. The footer is bound
 * last, and a tap on the row passes the whole item to onItemClicked.
 */
package com.torberex.presentation.participate.timeline.viewholder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ProProofreadFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.mapper.proContentUiModel
import com.torberex.presentation.archive.model.ProContentUiModel
import com.torberex.presentation.participate.databinding.HolderParticipateProProofreadBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class ProProofreadViewHolder(
    private val binding: HolderParticipateProProofreadBinding,
    private val onItemClicked: (ParticipateFeedUiModel.Item) -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListViewHolder<ParticipateFeedUiModel.Item>(binding) {

    override fun bindItem(item: ParticipateFeedUiModel.Item) {
        with(binding) {
            val feedUiModel = item.data as? ProProofreadFeed ?: return
            layoutHeader.bind(feedUiModel, onProfileClicked)
            layoutTag.bind(feedUiModel)

            val contentUiModel = feedUiModel.proContentUiModel()
            // Both branches set visibility because a holder is reused; without the else branch, a
            // layout shown for an earlier Content item would stay visible for an item with no
            // content.
            if (contentUiModel is ProContentUiModel.Content) {
                layoutContent.root.isVisible = true
                layoutContent.bind(contentUiModel)
            } else {
                layoutContent.root.isGone = true
            }
            layoutFooter.bind(feedUiModel)

            root.setOnClickListener { onItemClicked(item) }
        }
    }
}
