/*
 * Holds one FAQ section header row and fills its title view from the Header model's title.
 */
package com.torberex.presentation.setting.adapter.faqs

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.setting.databinding.HolderFaqHeaderBinding
import com.torberex.presentation.setting.model.FaqUiModel

class HeaderViewHolder(private val binding: HolderFaqHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FaqUiModel.Header) {
        binding.tvFaqTitle.setText(item.title)
    }
}
