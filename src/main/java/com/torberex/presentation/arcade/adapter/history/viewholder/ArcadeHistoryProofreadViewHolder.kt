/*
 * Binds a proofread entry of the arcade history list, rendering the item into the title layout and
 * the proofread content layout only; it has no common content block, bottom layout or click
 * handling.
 */
package com.torberex.presentation.arcade.adapter.history.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.arcade.databinding.HolderArcadeHistoryProofreadBinding
import com.torberex.presentation.arcade.screen.history.ArcadeHistoryUiModel
import com.torberex.presentation.arcade.util.ext.render

class ArcadeHistoryProofreadViewHolder(private val binding: HolderArcadeHistoryProofreadBinding) :
    SimpleListViewHolder<ArcadeHistoryUiModel.Proofread>(binding) {
    override fun bindItem(item: ArcadeHistoryUiModel.Proofread) = with(binding) {
        layoutArcadeHistoryTitle.render(item)
        layoutArcadeContentProofread.render(item)
    }
}
