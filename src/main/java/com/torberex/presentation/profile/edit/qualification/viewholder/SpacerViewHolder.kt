package com.torberex.presentation.profile.edit.qualification.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.profile.databinding.HolderAdapterSpace16dpBinding
import com.torberex.presentation.profile.model.QualificationContentsUiModel

/**
 * Blank space between the sections of the qualification edit list; it shows no data.
 */
class SpacerViewHolder(
    binding: HolderAdapterSpace16dpBinding
) : SimpleListViewHolder<QualificationContentsUiModel.Spacer>(binding) {

    override fun bindItem(item: QualificationContentsUiModel.Spacer) = Unit
}
