/*
 * Holds one FAQ question row, showing the question, the answer and an arrow icon, and reports taps
 * to the callback.
 */
package com.torberex.presentation.setting.adapter.faqs

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.setting.databinding.HolderFaqItemBinding
import com.torberex.presentation.setting.model.FaqUiModel

class ItemViewHolder(private val binding: HolderFaqItemBinding, onItemClickListener: (Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        // The handler is set once per holder, but bindingAdapterPosition is read at tap time, so a
        // recycled holder reports the position it currently shows.
        binding.root.setOnClickListener {
            onItemClickListener(bindingAdapterPosition)
        }
    }

    fun bind(item: FaqUiModel.Item) {
        binding.ivArrow.setImageResource(item.arrowRes)
        binding.tvAnswer.setText(item.answer)
        binding.tvQuestion.setText(item.question)
        // visibleAnswer shows or hides the answer and the separator together, so a collapsed item
        // shows only its question and arrow.
        binding.tvAnswer.isVisible = item.visibleAnswer
        binding.seperator.isGone = !item.visibleAnswer
    }
}
