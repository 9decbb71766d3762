/*
 * Binds a pro translation feed item, choosing between a plain content layout and a YouTube layout
 * from the result of proContentUiModel. Header, tags and footer are bound first. Afterwards at
 * most one of the two content layouts is visible, and a row tap sends the item to onItemClicked.
 */
package com.torberex.presentation.participate.timeline.viewholder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.mapper.proContentUiModel
import com.torberex.presentation.archive.model.ProContentUiModel
import com.torberex.presentation.participate.databinding.HolderParticipateProTranslateBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class ProTranslationViewHolder(
    private val binding: HolderParticipateProTranslateBinding,
    private val onItemClicked: (ParticipateFeedUiModel.Item) -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListViewHolder<ParticipateFeedUiModel.Item>(binding) {

    override fun bindItem(item: ParticipateFeedUiModel.Item) {
        with(binding) {
            // Data of another feed type returns here, leaving the views as they were last bound.
            val feedUiModel = item.data as? ProTranslationFeed ?: return
            layoutHeader.bind(feedUiModel, onProfileClicked)
            layoutTag.bind(feedUiModel)
            layoutFooter.bind(feedUiModel)

            // Each branch sets both layouts, so a reused holder shows no stale body. For example,
            // binding a Youtube item after a Content item hides layoutContent and shows only
            // layoutYoutubeContent, while Undefined hides both.
            when (val contentUiModel = feedUiModel.proContentUiModel()) {
                ProContentUiModel.Undefined -> {
                    layoutContent.root.isGone = true
                    layoutYoutubeContent.root.isGone = true
                }
                is ProContentUiModel.Content -> {
                    layoutContent.root.isVisible = true
                    layoutYoutubeContent.root.isGone = true

                    layoutContent.bind(contentUiModel)
                }
                is ProContentUiModel.Youtube -> {
                    layoutYoutubeContent.root.isVisible = true
                    layoutContent.root.isGone = true

                    layoutYoutubeContent.bind(contentUiModel)
                }
            }

            root.setOnClickListener { onItemClicked(item) }
        }
    }
}
