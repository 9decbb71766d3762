/*
 * Shows a list of questions with expandable answers, and reports row taps by position to the
 * onItemClickListener passed to the constructor. The adapter never changes answerVisible itself,
 * so a row's open or closed state only follows the answerVisible of the item most recently bound
 * to it.
 */
package com.torberex.presentation.participate.intro

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.participate.databinding.HolderQnaBinding
import com.torberex.presentation.participate.model.QnaHolderUiModel

internal class QnaAdapter(
    private val onItemClickListener: (Int) -> Unit
) : ViewBindingListAdapter<HolderQnaBinding, QnaHolderUiModel>(
    diffCallback,
    HolderQnaBinding::inflate
) {
    /**
     * answerVisible drives three views together: the answer and the collapse button show when it
     * is true, and the extend button shows when it is false, so exactly one of the two buttons is
     * visible.
     */
    override val bindItem: HolderQnaBinding.(QnaHolderUiModel, Int) -> Unit = { item, _ ->
        tvQuestion.setText(item.question)
        tvAnswer.setText(item.answer)
        tvAnswer.isVisible = item.answerVisible
        btnExtend.isVisible = !item.answerVisible
        btnCollapse.isVisible = item.answerVisible
    }

    /**
     * The listener is set once for each created holder. The position is read at click time because
     * the holder is reused for other rows, and a tap while the position is NO_POSITION is dropped.
     */
    override val onCreateViewHolder: HolderQnaBinding.(() -> Int) -> Unit = { getItemPosition ->
        root.setOnClickListener {
            getItemPosition().takeIf { it != NO_POSITION }?.let {
                onItemClickListener(it)
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<QnaHolderUiModel>() {
            override fun areItemsTheSame(
                oldItem: QnaHolderUiModel,
                newItem: QnaHolderUiModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: QnaHolderUiModel,
                newItem: QnaHolderUiModel
            ): Boolean {
                // Compares with equals, so a new item with the same id but a flipped answerVisible
                // rebinds that row and toggles its answer.
                return oldItem == newItem
            }
        }
    }
}
