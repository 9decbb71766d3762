/*
 * Shows items as radio-style button rows with at most one selected. A click stores the row's
 * position, reports the item and position to onSelected, then rebinds all rows. bindItem marks a
 * button selected only at the stored position. Subclasses supply each item's label through
 * itemText.
 */
package com.torberex.presentation.common

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.databinding.HolderSimpleRadioSelectorBinding

abstract class SingleSelectAdapter<ITEM>(
    diffCallback: DiffUtil.ItemCallback<ITEM>,
    private val onSelected: (ITEM, position: Int) -> Unit,
) : ViewBindingListAdapter<HolderSimpleRadioSelectorBinding, ITEM>(
    diffCallback,
    HolderSimpleRadioSelectorBinding::inflate,
) {

    /**
     * -1 means no row is selected, so no button is marked until the first click.
     */
    @Volatile
    private var selectedPosition = -1

    override val onCreateViewHolder: HolderSimpleRadioSelectorBinding.(() -> Int) -> Unit = { getPosition ->
        button.setOnClickListener {
            // NO_POSITION means the holder has no adapter position, so the click is ignored. Clicking
            // the already selected row does nothing and skips the callback.
            getPosition().takeIf { position -> position != RecyclerView.NO_POSITION && position != selectedPosition }?.also {
                val item = getItem(it)
                selectedPosition = it
                onSelected(item, it)
                // Rebinding every row clears the previously selected button.
                notifyDataSetChanged()
            }
        }
    }

    override val bindItem: HolderSimpleRadioSelectorBinding.(ITEM, Int) -> Unit = { item, position ->
        button.text = item.itemText
        button.isSelected = position != RecyclerView.NO_POSITION && position == selectedPosition
    }

    protected abstract val ITEM.itemText: String
}
