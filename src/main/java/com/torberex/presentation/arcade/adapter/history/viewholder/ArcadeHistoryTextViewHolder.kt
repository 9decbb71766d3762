/*
 * Binds a text entry of the arcade history list into the title, content and bottom layouts,
 * passing the objection callback from the constructor on to the bottom layout, with no handling of
 * its own.
 */
package com.torberex.presentation.arcade.adapter.history.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryTextBinding
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel
import com.torberex.presentation.arcade.util.ext.render

class ArcadeHistoryTextViewHolder(
    private val binding: HolderArcadeHistoryTextBinding,
    private val onClickObjectionListener: (ArcadeHistoryUiModel) -> Unit,
) : SimpleListViewHolder<ArcadeHistoryUiModel.Text>(binding) {
    override fun bindItem(item: ArcadeHistoryUiModel.Text) = with(binding) {
        layoutArcadeHistoryTitle.render(item)
        layoutArcadeHistoryContent.render(item)
        layoutArcadeHistoryBottom.render(item, onClickObjectionListener)
    }
}
