/*
 * Shows language choices in a RecyclerView list and forwards taps on a row to the supplied
 * callback. The base ViewBindingListAdapter calls onCreateViewHolder to wire a click listener that
 * receives a position supplier, and calls bindItem to fill each row from an ArcadeLanguageUiModel.
 * diffCallback decides which rows change when a new list is submitted.
 */
package com.torberex.presentation.arcade.adapter.usermetadata

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.databinding.HolderArcadeSelectLanguageItemBinding
import com.torberex.presentation.arcade.screen.usermetadata.languageSelector.ArcadeLanguageUiModel
import com.torberex.presentation.common.langset.LangSet

class LanguageAdapter(
    private val onItemClickListener: (ArcadeLanguageUiModel) -> Unit
) : ViewBindingListAdapter<HolderArcadeSelectLanguageItemBinding, ArcadeLanguageUiModel>(
    diffCallback,
    HolderArcadeSelectLanguageItemBinding::inflate
) {

    override val bindItem: HolderArcadeSelectLanguageItemBinding.(ArcadeLanguageUiModel, Int) -> Unit =
        { item, _ ->
            languageText.text = item.name
            notReadyText.apply {
                text = LangSet["func_wait"]
                // An unprepared language shows the wait label and disables its row, while
                // isSelected is still applied, so a row can look selected yet ignore taps.
                isVisible = item.isNotPrepared
            }
            layoutSelectLanguage.apply {
                isEnabled = !item.isNotPrepared
                isSelected = item.isSelected
            }
        }

    override val onCreateViewHolder: HolderArcadeSelectLanguageItemBinding.(() -> Int) -> Unit =
        { getPosition ->
            root.setOnClickListener {
                // The position is read at tap time because the row may have moved or been removed
                // since the listener was set; NO_POSITION skips the callback.
                getPosition()
                    .takeIf { it != DiffUtil.DiffResult.NO_POSITION }
                    ?.let { position ->
                        getItem(position)?.let { onItemClickListener(it) }
                    }
            }
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ArcadeLanguageUiModel>() {
            override fun areItemsTheSame(oldItem: ArcadeLanguageUiModel, newItem: ArcadeLanguageUiModel): Boolean {
                // Rows match by id, so a new name or selection for the same id updates that row in
                // place, and the equality check below decides whether it is rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ArcadeLanguageUiModel, newItem: ArcadeLanguageUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

}
