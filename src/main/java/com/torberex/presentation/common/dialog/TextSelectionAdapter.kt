/*
 * Binds TextSelectionUiModel rows to recycled text views, drawing a check icon beside selected
 * rows and passing the tapped row's position out through the constructor callback. The diff
 * callback lets submitList match rows by text and redraw any row whose model fields differ.
 */
package com.torberex.presentation.common.dialog

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.design.resource.R
import com.torberex.presentation.common.databinding.HolderTextItemBinding
import com.torberex.presentation.common.model.TextSelectionUiModel

class TextSelectionAdapter(
    onItemClickListener: (Int) -> Unit,
) : ViewBindingListAdapter<HolderTextItemBinding, TextSelectionUiModel>(
    diffCallback,
    HolderTextItemBinding::inflate,
) {
    override val bindItem: (
        binding: HolderTextItemBinding, item: TextSelectionUiModel, position: Int,
    ) -> Unit = { binding, item, position ->
        binding.tvText.text = item.text
        if (item.isSelected) {
            // The check goes in the left slot for right-to-left rows and the right slot otherwise,
            // because the drawable arguments are ordered left, top, right, bottom.
            if (item.isRtl) {
                binding.tvText.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_check_blue_24dp
                    ), null, null, null
                )
            } else {
                binding.tvText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        binding.root.context, R.drawable.ic_check_blue_24dp
                    ), null
                )
            }
        } else {
            // Clearing every drawable matters because views are recycled, and a view last bound as
            // selected would otherwise keep its check.
            binding.tvText.setCompoundDrawables(
                null, null, null, null
            )
        }
    }

    override val onCreateViewHolder: (
        binding: HolderTextItemBinding, getPosition: () -> Int,
    ) -> Unit = { binding, getPosition ->
        binding.root.setOnClickListener {
            // The position is read at click time rather than captured at creation, and NO_POSITION
            // is skipped because a row being removed has no valid index.
            getPosition().takeIf { it != RecyclerView.NO_POSITION }?.let(onItemClickListener)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<TextSelectionUiModel>() {
            // Rows with equal text count as the same item, so two entries both labelled "A" share
            // one identity during diffing.
            override fun areItemsTheSame(
                oldItem: TextSelectionUiModel,
                newItem: TextSelectionUiModel,
            ): Boolean {
                // 동일한 아이템으로 판단하는 조건 구성
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(
                oldItem: TextSelectionUiModel,
                newItem: TextSelectionUiModel,
            ): Boolean {
                // 아이템의 변경 여부를 판단하는 조건 구성
                return oldItem == newItem
            }
        }
    }
}
