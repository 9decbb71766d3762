/*
 * Binds an audio translation participation card. The holder reuses the shared header, tag and
 * footer bindings around an audio player, and passes clicks back through the constructor
 * callbacks. The player is given a duration cache that the holder receives rather than creates, so
 * it can be shared beyond one holder.
 */
package com.torberex.presentation.participate.timeline.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.widget.AudioPlayerView
import com.torberex.presentation.participate.databinding.HolderParticipateLiteTranslateAudioBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel
import com.torberex.presentation.participate.timeline.binding.bind

class LiteAudioTranslationViewHolder(
    private val binding: HolderParticipateLiteTranslateAudioBinding,
    private val onItemClicked: (ParticipateFeedUiModel.Item) -> Unit,
    private val onFeedBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (Long) -> Unit,
    private val audioDurationCache: AudioPlayerView.AudioDurationCache
) : SimpleListViewHolder<ParticipateFeedUiModel.Item>(binding) {
    override fun bindItem(item: ParticipateFeedUiModel.Item) {
        with(binding) {
            // Any item whose data is not a LiteTrParticipateFeed returns at once, and none of the
            // views are touched.
            val feed = (item.data as? LiteTranslationFeed.LiteTrParticipateFeed) ?: return

            layHeader.bind(feed, onProfileClicked)
            layTags.bind(feed)
            // The player receives the clip URL and the injected duration cache.
            layoutContentAudio.init(
                feed.contentUrl,
                audioDurationCache
            )
            layFooter.bind(feed, onFeedBtnClicked)
            root.setOnClickListener {
                // The whole UI item is reported, not just the feed.
                onItemClicked(item)
            }
        }
    }
}
