/*
 * Shows a list of long translation requests, each row with a title, waiting count, status icon,
 * content and translation, and passes row taps to the caller through actionTranslateClicked.
 * One-time holder setup goes in onCreateViewHolder, per-item data in bindItem, and diffCallback
 * decides which rows change when a new list arrives.
 */
package com.torberex.presentation.lite

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.databinding.HolderLongTranslateBinding

class LongTranslateRequestAdapter(
    private val actionTranslateClicked: (item: LongTranslateListUiModel) -> Unit
): ViewBindingListAdapter<HolderLongTranslateBinding, LongTranslateListUiModel>(
    diffCallback, HolderLongTranslateBinding::inflate
) {

    /**
     * The placeholder text is set once per holder, not per bind. The click reads the position when
     * tapped, so a recycled holder reports its current item; if item returns null, the callback is
     * skipped.
     */
    override val onCreateViewHolder: (HolderLongTranslateBinding, getItemPosition: () -> Int) -> Unit =
        { binding, getItemPosition ->
            binding.tvTranslationEmpty.text = LangSet["tr_waiting"]
            binding.root.setOnClickListener {
                item(getItemPosition)?.let(actionTranslateClicked)
            }
        }

    /**
     * Each view's visibility is set on every bind because holders are reused, so a view hidden for
     * one item must be shown again for the next.
     */
    override val bindItem: (HolderLongTranslateBinding, LongTranslateListUiModel, Int) -> Unit =
        { binding, item, position ->

            binding.tvTitle.text = item.title

            binding.tvWaitTranslateCount.text = item.waitSelectTranslateSize.toString()

            binding.tvWaitTranslateCount.visibility = if (item.visibleTranslationCount) View.VISIBLE else View.GONE
            binding.ivStatus.visibility = if (item.visibleCompleteIcon) View.VISIBLE else View.GONE

            binding.tvContent.text = item.content
            binding.tvTranslation.text = item.translation

            binding.tvContent.visibility = if (item.visibleContent) View.VISIBLE else View.GONE
            binding.divider.root.visibility = if (item.visibleDivider) View.VISIBLE else View.GONE
            binding.tvTranslation.visibility = if (item.visibleTranslation) View.VISIBLE else View.GONE
            binding.tvTranslationEmpty.visibility = if (item.visibleTranslationEmpty) View.VISIBLE else View.GONE
        }

    companion object {
        /**
         * Rows match by id alone, so an item with the same id but changed fields is redrawn in
         * place rather than removed and inserted again.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<LongTranslateListUiModel>() {
            override fun areItemsTheSame(
                oldItem: LongTranslateListUiModel,
                newItem: LongTranslateListUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: LongTranslateListUiModel,
                newItem: LongTranslateListUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
