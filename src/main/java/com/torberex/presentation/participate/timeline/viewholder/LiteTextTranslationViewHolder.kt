/*
 * Binds a lite text-translation participate feed item into its header, tag and footer layouts and
 * the content text. Taps on the row, the footer buttons and the profile image go to the callbacks
 * passed in with the binding.
 */
package com.torberex.presentation.participate.timeline.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.participate.databinding.HolderParticipateLiteTranslateTextBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel
import com.torberex.presentation.participate.timeline.binding.bind

class LiteTextTranslationViewHolder(
    private val binding: HolderParticipateLiteTranslateTextBinding,
    private val onItemClicked: (ParticipateFeedUiModel.Item) -> Unit,
    private val onFeedBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListViewHolder<ParticipateFeedUiModel.Item>(binding) {

    override fun bindItem(item: ParticipateFeedUiModel.Item) {
        with(binding) {
            // Data of any other feed type returns here, before any view or listener is touched.
            val feedUiModel = item.data as? LiteTranslationFeed.LiteTrParticipateFeed ?: return

            layHeader.bind(feedUiModel, onProfileClicked)
            layTags.bind(feedUiModel)
            layFooter.bind(feedUiModel, onFeedBtnClicked)

            tvContent.text = feedUiModel.content

            root.setOnClickListener { onItemClicked(item) }
            // Set after layHeader.bind, so it replaces any click listener that call put on
            // ivProfile, because a view keeps only one; a null user or id makes the tap do
            // nothing.
            layHeader.ivProfile.setOnClickListener {
                onProfileClicked(item.data.user?.id ?: return@setOnClickListener)
            }
        }
    }
}
