/*
 * Binds a lite text translation feed item. A row click reports the whole item, the header reports
 * profile clicks by uid, and the content text is set directly from the item.
 */
package com.torberex.presentation.archive.adapter.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.LiteTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.databinding.HolderArchiveLiteTranslateTextBinding
import com.torberex.presentation.archive.model.FeedButtonAction

class LiteTextTranslationViewHolder(
    private val binding: HolderArchiveLiteTranslateTextBinding,
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onItemBtnClicked: (FeedButtonAction) -> Unit,
    private val onProfileClicked: (uid: Long) -> Unit
) : SimpleListViewHolder<LiteTranslationFeed>(binding) {
    override fun bindItem(item: LiteTranslationFeed) {
        binding.root.setOnClickListener {
            onItemClicked(item)
        }

        binding.layHeader.bind(item, onProfileClicked)

        binding.layTags.bind(item)

        binding.tvContent.text = item.content

        // Unlike the lite proofread holder, footer visibility and button actions are left entirely
        // to the footer layout's bind, which receives the button callback.
        binding.layFooter.bind(item, onItemBtnClicked)
    }
}
