/*
 * Shows a list of LanguageItem rows, each with a name, an optional description and a check mark on
 * the selected entry, and passes row clicks to the given callback. The base adapter receives the
 * binding inflater, the per-row bind lambda and the holder-creation lambda. diffCallback lets list
 * updates match rows by language id.
 */
package com.torberex.presentation.setting.languageselector

import ae.HolderLanguageSelectBinding
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import ce.LanguageItem
import com.torberex.core.base.ViewBindingListAdapter

class LanguageSelectorAdapter(
    private val onItemClickListener: (item: LanguageItem) -> Unit
) : ViewBindingListAdapter<HolderLanguageSelectBinding, LanguageItem>(
    diffCallback,
    HolderLanguageSelectBinding::inflate,
) {
    /**
     * Both visibilities are set on every bind because a recycled holder keeps whatever the
     * previous item left.
     */
    override val bindItem: HolderLanguageSelectBinding.(item: LanguageItem, position: Int) -> Unit =
        { item, _ ->
            tvLanguageName.text = item.name
            tvLanguageDesc.text = item.description
            tvLanguageDesc.isVisible = item.hasDescription
            ivCheck.isGone = !item.isSelected
        }

    /**
     * Position arrives as a function, so a click reads the holder's position when it happens, not
     * when the holder was created.
     */
    override val onCreateViewHolder:
            HolderLanguageSelectBinding.(position: () -> Int) -> Unit =
        { position ->
            root.setOnClickListener {
                // Ignore clicks while the holder has no adapter position
                position.invoke().takeIf { it != NO_POSITION }
                    ?.let { getItem(it) }
                    ?.let { onItemClickListener(it) }
            }
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LanguageItem>() {
            override fun areItemsTheSame(
                oldItem: LanguageItem,
                newItem: LanguageItem
            ): Boolean {
                // Rows match by language id, so a renamed or reselected item updates in place.
                return oldItem.language.id == newItem.language.id
            }

            override fun areContentsTheSame(
                oldItem: LanguageItem,
                newItem: LanguageItem
            ): Boolean {
                // Relies on LanguageItem's equals, and any difference it reports rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
