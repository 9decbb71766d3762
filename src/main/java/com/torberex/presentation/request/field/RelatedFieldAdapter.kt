/*
 * Shows related fields as rows, each with a LangSet title and a check icon that is selected and
 * visible only when the item is checked; tapping a row passes its item to the constructor's
 * callback.
 */
package com.torberex.presentation.request.field

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.request.databinding.HolderRelatedFieldBinding

class RelatedFieldAdapter(
    private val onClickListener: (RelatedFieldUiModel) -> Unit
) : ViewBindingListAdapter<HolderRelatedFieldBinding, RelatedFieldUiModel>(
    diffCallback,
    HolderRelatedFieldBinding::inflate
) {

    /**
     * position is a function called inside the click listener, so each tap reads the holder's
     * position at that moment and not one fixed when the listener was set.
     */
    override val onCreateViewHolder: HolderRelatedFieldBinding.(position: () -> Int) -> Unit = { position ->
        root.setOnClickListener {
            // -1 means the holder has no adapter position
            position().takeIf { it != RecyclerView.NO_POSITION }?.run {
                getItem(this)?.also(onClickListener)
            }
        }
    }

    override val bindItem: HolderRelatedFieldBinding.(RelatedFieldUiModel, Int) -> Unit = { item, _ ->
        tvTitle.setText(LangSet[item.key])
        ivCheck.isSelected = item.isChecked
        ivCheck.isVisible = item.isChecked
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<RelatedFieldUiModel>() {

            override fun areItemsTheSame(
                oldItem: RelatedFieldUiModel,
                newItem: RelatedFieldUiModel
            ): Boolean {
                // A matching id marks the same row, so DiffUtil then compares contents instead of
                // removing and inserting it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RelatedFieldUiModel,
                newItem: RelatedFieldUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
