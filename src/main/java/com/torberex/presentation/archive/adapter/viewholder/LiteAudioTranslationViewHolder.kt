/*
 * Fills a row for a lite translation feed with audio content, wiring row clicks and passing the
 * item to the header, tags, audio player and footer.
 */
package com.torberex.presentation.archive.adapter.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.databinding.HolderArchiveLiteTranslateAudioBinding
import com.torberex.presentation.archive.model.FeedButtonAction
import com.torberex.presentation.common.widget.AudioPlayerView

class LiteAudioTranslationViewHolder(
    private val binding: HolderArchiveLiteTranslateAudioBinding,
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onItemBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (Long) -> Unit,
    private val audioDurationCache: AudioPlayerView.AudioDurationCache
) : SimpleListViewHolder<LiteTranslationFeed>(binding) {

    /**
     * This runs on each bind of a recycled holder, so the click listener is replaced every time
     * and captures the current item. The player gets the content URL and the cache the whole
     * adapter shares.
     */
    override fun bindItem(item: LiteTranslationFeed) {
        binding.root.setOnClickListener { onItemClicked.invoke(item) }
        binding.layHeader.bind(item, onProfileClicked)
        binding.layTags.bind(item)
        binding.layoutContentAudio.init(
            item.contentUrl,
            audioDurationCache
        )
        binding.layFooter.bind(item, onItemBtnClicked)
    }
}
