/*
 * Shows the static add-language banner in the participation timeline. Its binding takes no data
 * from the item.
 */
package com.torberex.presentation.participate.timeline.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.participate.databinding.HolderAddLanguageBannerBinding
import com.torberex.presentation.participate.model.ParticipateFeedUiModel

class AddLanguageBannerViewHolder(
    val binding: HolderAddLanguageBannerBinding
) : SimpleListViewHolder<ParticipateFeedUiModel.AddLanguageBanner>(binding) {
    /**
     * Nothing is bound here, so the banner shows only what its layout defines.
     */
    override fun bindItem(item: ParticipateFeedUiModel.AddLanguageBanner) {
    }
}
