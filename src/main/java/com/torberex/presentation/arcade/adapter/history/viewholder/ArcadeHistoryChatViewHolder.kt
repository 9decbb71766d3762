/*
 * Binds a chat entry of the arcade history list by handing the item to three included layouts,
 * each with its own render extension: the title, the common content block and the chat content.
 */
package com.torberex.presentation.arcade.adapter.history.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryChatBinding
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel
import com.torberex.presentation.arcade.util.ext.render

class ArcadeHistoryChatViewHolder(private val binding: HolderArcadeHistoryChatBinding) :
    SimpleListViewHolder<ArcadeHistoryUiModel.Chat>(binding) {
    override fun bindItem(item: ArcadeHistoryUiModel.Chat) = with(binding) {
        layoutArcadeHistoryTitle.render(item)
        layoutArcadeHistoryContent.render(item)
        layoutArcadeContentChat.render(item)
    }
}
