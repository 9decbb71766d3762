/*
 * Lists recent languages, showing each item's origin text and passing the tapped item to the
 * constructor's callback. The shared diffCallback lets list updates match rows by id and compare
 * their contents with equals.
 */
package com.torberex.presentation.translate.languagepicker.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.language.LanguageInfo
import com.torberex.presentation.translate.databinding.HolderLanguageRecentBinding

class RecentLanguageAdapter(
    private val onItemClickListener: (LanguageInfo) -> Unit
) : ViewBindingListAdapter<HolderLanguageRecentBinding, LanguageInfo>(
    diffCallback,
    HolderLanguageRecentBinding::inflate
) {

    override val bindItem: HolderLanguageRecentBinding.(LanguageInfo, Int) -> Unit =
        { item, _ ->
            tvRecentLanguage.text = item.origin
        }

    /**
     * The listener asks getItemPosition for the position only when tapped, so a click reports the
     * item at that position at click time, not the one present when the listener was set.
     */
    override val onCreateViewHolder: HolderLanguageRecentBinding.(() -> Int) -> Unit =
        { getItemPosition ->
            root.setOnClickListener {
                // Item may be missing when the position is no longer valid
                item(getItemPosition)?.let {
                    onItemClickListener(it)
                }
            }
        }

    companion object {
        val diffCallback: DiffUtil.ItemCallback<LanguageInfo> =
            object : DiffUtil.ItemCallback<LanguageInfo>() {
                override fun areContentsTheSame(oldItem: LanguageInfo, newItem: LanguageInfo): Boolean {
                    return oldItem == newItem
                }

                // A matching id marks the same row even if other fields changed;
                // areContentsTheSame then decides whether it needs rebinding.
                override fun areItemsTheSame(oldItem: LanguageInfo, newItem: LanguageInfo): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }
}
