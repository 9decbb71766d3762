/*
 * Shows a header item's title in the single text view of its row, replacing whatever title the
 * recycled row showed before.
 */
package com.torberex.presentation.profile.edit.qualification.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.profile.databinding.HolderItemHeaderBinding
import com.torberex.presentation.profile.model.QualificationContentsUiModel

/**
 * A section title of the qualification edit list.
 */
class ItemHeaderViewHolder(
    private val binding: HolderItemHeaderBinding
) : SimpleListViewHolder<QualificationContentsUiModel.Header>(binding) {

    override fun bindItem(item: QualificationContentsUiModel.Header) {
        binding.tvHeader.text = item.title
    }
}
