/*
 * Binds a pro translation feed item and picks between a text content layout and a YouTube layout
 * from the item's proContentUiModel. Row clicks report the whole item, header clicks report a uid,
 * and the footer is bound from the item alone.
 */
package com.torberex.presentation.archive.adapter.viewholder

import android.view.View
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.domain.model.archive.ProTranslationFeed
import com.torberex.presentation.archive.binding.bind
import com.torberex.presentation.archive.databinding.HolderArchiveProTranslateBinding
import com.torberex.presentation.archive.mapper.proContentUiModel
import com.torberex.presentation.archive.model.ProContentUiModel

class ProTranslationViewHolder(
    private val binding: HolderArchiveProTranslateBinding,
    private val onItemClicked: (ArchiveFeed) -> Unit,
    private val onProfileClicked: (uid: Long) -> Unit
) : SimpleListViewHolder<ProTranslationFeed>(binding) {
    override fun bindItem(item: ProTranslationFeed) {
        binding.root.setOnClickListener {
            onItemClicked(item)
        }

        binding.layoutHeader.bind(item, onProfileClicked)

        binding.layoutTag.bind(item)

        // Each branch sets both layouts' visibility, so at most one is shown. A Youtube model
        // makes layoutYoutubeContent visible and hides layoutContent, and Undefined hides both.
        when (val content = item.proContentUiModel()) {
            is ProContentUiModel.Content -> {
                binding.layoutContent.root.visibility = View.VISIBLE
                binding.layoutYoutubeContent.root.visibility = View.GONE
                // Only the layout made visible in this branch receives the model. The hidden one
                // keeps whatever it was bound to before.
                binding.layoutContent.bind(content)
            }
            is ProContentUiModel.Youtube -> {
                binding.layoutYoutubeContent.root.visibility = View.VISIBLE
                binding.layoutContent.root.visibility = View.GONE
                binding.layoutYoutubeContent.bind(content)
            }
            is ProContentUiModel.Undefined -> {
                binding.layoutContent.root.visibility = View.GONE
                binding.layoutYoutubeContent.root.visibility = View.GONE
            }
        }

        binding.layoutFooter.bind(item)
    }
}
