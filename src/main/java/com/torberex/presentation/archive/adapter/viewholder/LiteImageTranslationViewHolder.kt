/*
 * Fills a row for a lite translation feed with image content, wiring row clicks and passing the
 * item to the header, tags and footer while an image loads.
 */
package com.torberex.presentation.archive.adapter.viewholder

import coil.Coil
import coil.request.ImageRequest
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.databinding.HolderArchiveLiteTranslateImageBinding
import com.torberex.presentation.archive.model.FeedButtonAction

class LiteImageTranslationViewHolder(
    private val binding: HolderArchiveLiteTranslateImageBinding,
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onItemBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (Long) -> Unit
) : SimpleListViewHolder<LiteTranslationFeed>(binding){

    override fun bindItem(item: LiteTranslationFeed) {
        binding.root.setOnClickListener { onItemClicked.invoke(item) }
        binding.layHeader.bind(item, onProfileClicked)
        binding.layTags.bind(item)
        // Inside apply, context and this refer to the ImageView. Coil's shared loader fetches
        // contentUrl and sets the result on ivContent only when the enqueued request finishes,
        // which is after bindItem has returned.
        binding.ivContent.apply {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(item.contentUrl).target(this).build()
            )
        }
        binding.layFooter.bind(item, onItemBtnClicked)
    }
}
