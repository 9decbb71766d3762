/*
 * Binds the pro translator banner row: a tap on the row calls onClick, and the close button calls
 * onCloseClicked. The description text is looked up in LangSet by key, and nothing is read from
 * the item itself.
 */
package com.torberex.presentation.participate.timeline.viewholder

import androidx.core.view.isGone
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.participate.databinding.HolderProTranslatorBannerBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class ProTranslatorBannerViewHolder(
    private val binding: HolderProTranslatorBannerBinding,
    private val onClick: () -> Unit,
    private val onCloseClicked: () -> Unit
) : SimpleListViewHolder<ParticipateFeedUiModel.ProTranslatorBanner>(
    binding
) {

    override fun bindItem(item: ParticipateFeedUiModel.ProTranslatorBanner) {
        with(binding) {
            root.setOnClickListener { onClick() }
            root.isGone = true

            btnClose.setOnClickListener { onCloseClicked() }

            tvDescription.text = LangSet["pro_register2"]
        }
    }
}
