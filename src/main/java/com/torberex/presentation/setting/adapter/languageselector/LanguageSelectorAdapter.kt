/*
 * Shows a list of selectable languages, each row with its name, an optional description and a
 * check mark, and passes a tapped item to the callback. Row binding and click wiring are given to
 * ViewBindingListAdapter as overridden properties. The diff callback matches rows by language id,
 * so a changed selection updates the existing row instead of replacing it.
 */
package com.torberex.presentation.setting.adapter.languageselector

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.setting.databinding.HolderLanguageSelectBinding
import com.torberex.presentation.setting.model.SelectableLanguage

/**
 * A receiver lambda lets the binder use the binding's views without qualifying them.
 */
private typealias DataBinder<T> = T.(item: SelectableLanguage, position: Int) -> Unit

class LanguageSelectorAdapter(
    private val onItemClickListener: (SelectableLanguage) -> Unit,
) : ViewBindingListAdapter<HolderLanguageSelectBinding, SelectableLanguage>(
    diffCallback,
    HolderLanguageSelectBinding::inflate
) {

    override val bindItem: DataBinder<HolderLanguageSelectBinding> = { item, position ->
        tvLanguage.text = item.displayLanguageName
        tvLanguageDesc.text = item.description
        tvLanguageDesc.isVisible = item.visibleDescription
        ivCheck.isVisible = item.selected
    }

    override val onCreateViewHolder: (HolderLanguageSelectBinding, positionProvider: () -> Int) -> Unit =
        { holder, positionProvider ->
            holder.root.setOnClickListener {
                // The position is read when the click happens, not when the holder is created,
                // because a recycled holder moves between positions.
                val position = positionProvider()
                // A holder being removed or animated reports NO_POSITION, and calling getItem with
                // it would fail.
                if (position != RecyclerView.NO_POSITION) {
                    getItem(position)?.let { item ->
                        onItemClickListener(item)
                    }
                }
            }
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SelectableLanguage>() {
            override fun areItemsTheSame(
                oldItem: SelectableLanguage,
                newItem: SelectableLanguage
            ): Boolean {
                return oldItem.language.id == newItem.language.id
            }

            override fun areContentsTheSame(
                oldItem: SelectableLanguage,
                newItem: SelectableLanguage
            ): Boolean {
                // Contents are compared with equals, so a change that equals sees, such as the
                // selected flag, makes the row rebind.
                return oldItem == newItem
            }
        }
    }
}
