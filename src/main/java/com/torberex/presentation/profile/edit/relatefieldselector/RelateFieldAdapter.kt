/*
 * Shows related fields as rows with a label and a check icon, and passes a tapped row's model to
 * the callback given at construction. The click listener is set once per created holder, while
 * bindItem only refreshes the text and icon.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.design.resource.R
import com.torberex.presentation.profile.databinding.HolderRelateFieldBinding
import com.torberex.presentation.profile.model.RelatedFieldUiModel

class RelateFieldAdapter(private val onItemClicked: (RelatedFieldUiModel) -> Unit) :
    ViewBindingListAdapter<HolderRelateFieldBinding, RelatedFieldUiModel>(
        diffCallback, HolderRelateFieldBinding::inflate
    ) {

    companion object {
        /**
         * Rows are matched by id, so a changed check state rebinds the existing row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RelatedFieldUiModel>() {
            override fun areItemsTheSame(
                oldItem: RelatedFieldUiModel,
                newItem: RelatedFieldUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RelatedFieldUiModel,
                newItem: RelatedFieldUiModel
            ): Boolean {
                // This relies on the model's equals, so rows with the same id but unequal models
                // are rebound.
                return oldItem == newItem
            }
        }
    }

    override val onCreateViewHolder: HolderRelateFieldBinding.(() -> Int) -> Unit =
        { getItemPosition ->
            root.setOnClickListener {
                // The item is looked up when the row is tapped, so a recycled or moved holder
                // reports the row it shows now. A null item is ignored.
                getItemPosition.item()?.let { onItemClicked(it) }
            }
        }

    override val bindItem: HolderRelateFieldBinding.(RelatedFieldUiModel, Int) -> Unit =
        { relatedField, _ ->
            tvRelatedField.text = relatedField.key
            ivSelect.setImageResource(
                when (relatedField.isChecked) {
                    true -> R.drawable.ic_btn_check_on_24dp
                    false -> R.drawable.ic_btn_check_off_24dp
                }
            )
        }
}
