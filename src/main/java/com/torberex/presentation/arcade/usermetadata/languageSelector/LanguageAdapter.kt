/*
 * Shows arcade language options as rows with a name, a "not ready" label and a selection state,
 * and passes tapped models back to the caller. Each row is bound from an ArcadeLanguageUiModel.
 * The click handler looks up the model only at tap time, through the position callback. The diff
 * callback decides which rows DiffUtil keeps and rebinds.
 */
package com.torberex.presentation.arcade.usermetadata.languageSelector

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.databinding.HolderArcadeSelectLanguageItemBinding
import com.torberex.presentation.common.langset.LangSet

class LanguageAdapter(
    private val onItemClickListener: (ArcadeLanguageUiModel) -> Unit,
) : ViewBindingListAdapter<HolderArcadeSelectLanguageItemBinding, ArcadeLanguageUiModel>(
    diffCallback = diffCallback,
    bindingInflater = HolderArcadeSelectLanguageItemBinding::inflate,
) {

    /**
     * Rows that are not ready are disabled but still show their selection state.
     */
    override val bindItem: HolderArcadeSelectLanguageItemBinding.(ArcadeLanguageUiModel, Int) -> Unit =
        { item, _ ->
            languageName.text = item.name
            notReadyText.text = LangSet.get("func_wait")
            notReadyText.isVisible = item.isNotReady
            selectView.isEnabled = !item.isNotReady
            selectView.isSelected = item.isSelected
        }

    /**
     * The listener is set once per holder and reads the position on each tap, so a recycled holder
     * reports its current item.
     */
    override val onCreateViewHolder: HolderArcadeSelectLanguageItemBinding.(() -> Int) -> Unit =
        { getType ->
            root.setOnClickListener {
                // -1 means the holder has no adapter position
                getType().takeIf { it != -1 }?.let {
                    getItem(it)?.let { model ->
                        onItemClickListener(model)
                    }
                }
            }
        }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ArcadeLanguageUiModel>() {
            // Matching by id means a changed row with the same id is rebound in place rather than
            // removed and inserted.
            override fun areItemsTheSame(
                oldItem: ArcadeLanguageUiModel,
                newItem: ArcadeLanguageUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ArcadeLanguageUiModel,
                newItem: ArcadeLanguageUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
