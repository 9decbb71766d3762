/*
 * Lists LanguageInfo items, with each row showing its origin text, and passes a tapped row's item
 * to the constructor callback. Rows count as the same item when ids match and are rebound when the
 * items are not equal.
 */
package com.torberex.presentation.translate.languagepicker.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.language.LanguageInfo
import com.torberex.presentation.translate.databinding.HolderLanguageItemBinding

class LanguagePickerAdapter(
    private val onItemClickListener: (LanguageInfo) -> Unit
): ViewBindingListAdapter<HolderLanguageItemBinding, LanguageInfo>(
    diffCallback, HolderLanguageItemBinding::inflate
) {
    override val bindItem: (HolderLanguageItemBinding, LanguageInfo, position: Int) -> Unit = { binding, item, _ ->
        binding.tvLanguage.setText(item.origin)
    }

    override val onCreateViewHolder: (HolderLanguageItemBinding, getItemPosition: () -> Int) -> Unit = { binding, getItemPosition ->
        binding.root.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, so the
            // listener still matches its row after the list shifts; a null item is ignored.
            val item = item(getItemPosition)
            if (item != null) {
                onItemClickListener(item)
            }
        }
    }


    companion object {
        val diffCallback: DiffUtil.ItemCallback<LanguageInfo> = object : DiffUtil.ItemCallback<LanguageInfo>() {
            override fun areItemsTheSame(oldItem: LanguageInfo, newItem: LanguageInfo): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LanguageInfo, newItem: LanguageInfo): Boolean {
                return oldItem == newItem
            }
        }
    }
}
