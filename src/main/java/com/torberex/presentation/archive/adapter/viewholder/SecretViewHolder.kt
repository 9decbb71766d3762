/*
 * Shows a fixed localized hidden-content label for any archive feed. The item's data is never
 * read, and no click listener is set.
 */
package com.torberex.presentation.archive.adapter.viewholder

import com.torberex.core.base.SimpleListViewHolder
import com.torberex.domain.model.archive.ArchiveFeed
import com.torberex.presentation.archive.databinding.HolderArchiveLiteSecretBinding
import com.torberex.presentation.common.langset.LangSet

class SecretViewHolder(
    private val binding: HolderArchiveLiteSecretBinding
) : SimpleListViewHolder<ArchiveFeed>(binding) {
    override fun bindItem(item: ArchiveFeed) {
        binding.tvLock.text = LangSet.get("cr_option_pri_hidden")
    }
}
