/*
 * Binds an image translation participation card. The holder reuses the header, tag and footer
 * bindings, and loads the content image through Coil. The image request's listener switches the
 * image view's visibility when the load ends, so it can change after binding has finished. Clicks
 * are reported through the constructor callbacks.
 */
package com.torberex.presentation.participate.timeline.viewholder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.participate.databinding.HolderParticipateLiteTranslateImageBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel
import com.torberex.presentation.participate.timeline.binding.bind

class LiteImageTranslationViewHolder(
    private val binding: HolderParticipateLiteTranslateImageBinding,
    private val onItemClicked: (ParticipateFeedUiModel.Item) -> Unit,
    private val onFeedBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListViewHolder<ParticipateFeedUiModel.Item>(binding) {
    override fun bindItem(item: ParticipateFeedUiModel.Item) {
        with(binding) {
            // Items carrying any other data type return before any view is bound.
            val feed = (item.data as? LiteTranslationFeed.LiteTrParticipateFeed) ?: return

            layHeader.bind(feed, onProfileClicked)
            layTags.bind(feed)

            // Hide the image when it fails to load, show it again once it succeeds
            val request = ImageRequest.Builder(ivContent.context)
                .data(feed.contentUrl)
                .target(ivContent)
                .listener(
                    onError = { _, _ ->
                        ivContent.isGone = true
                    },
                    onSuccess = { _, _ ->
                        ivContent.isVisible = true
                    }
                )
                .build()
            // The request goes to the context's shared Coil ImageLoader and runs asynchronously,
            // so the footer and click listener are bound before the image arrives. The load result
            // then sets the visibility.
            ivContent.context.imageLoader.enqueue(request)

            layFooter.bind(feed, onFeedBtnClicked)
            // A tap anywhere on the card reports the whole UI item, while footer button taps go to
            // onFeedBtnClicked.
            root.setOnClickListener { onItemClicked(item) }
        }
    }
}
