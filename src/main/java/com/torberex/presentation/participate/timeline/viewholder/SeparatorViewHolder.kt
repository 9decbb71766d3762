/*
 * Binds the separator row of the participate feed, whose only content is a divider label; its text
 * comes from LangSet by key, and nothing is read from the item.
 */
package com.torberex.presentation.participate.timeline.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.participate.databinding.HolderParticipateSeparatorBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class SeparatorViewHolder(
    private val binding: HolderParticipateSeparatorBinding
) : SimpleListViewHolder<ParticipateFeedUiModel.Separator>(
    binding
) {

    override fun bindItem(item: ParticipateFeedUiModel.Separator) {
        with(binding) {
            tvDivider.text = LangSet["seen_all_req"]
        }
    }
}
