/*
 * Shows recent translations as rows with the source text, its translation and a bookmark button.
 * Click listeners and text direction are set once for each new holder in onCreateViewHolder, while
 * bindItem only refreshes the text and the bookmark state for whichever entry the holder now
 * shows. The listeners look up the entry by its current position when clicked, so a recycled
 * holder reports the right entry. The diff callback treats two rows as the same entry when the
 * source text and both language ids match.
 */
package com.torberex.presentation.translate.home.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.presentation.translate.databinding.HolderTranslateHistoryBinding

class TranslateRecentAdapter(
    private val isRtl: Boolean,
    private val onClickItemListener: (TranslateRecentEntity) -> Unit,
    private val onBookmarkClick: (TranslateRecentEntity) -> Unit,
) : ViewBindingListAdapter<HolderTranslateHistoryBinding, TranslateRecentEntity>(
    diffCallback,
    HolderTranslateHistoryBinding::inflate
) {

    /**
     * Only the item's own fields are written here; the position argument is ignored.
     */
    override val bindItem: HolderTranslateHistoryBinding.(TranslateRecentEntity, Int) -> Unit =
        { item, _ ->
            with(layoutForeground) {
                tvContent.text = item.content
                tvTranslationContent.text = item.translation
                // Because isBookmarked feeds the selected state, a changed bookmark flag makes
                // areContentsTheSame false and the row is rebound with the new state.
                btnBookmark.isSelected = item.isBookmarked
            }
        }

    override val onCreateViewHolder:
            HolderTranslateHistoryBinding.(() -> Int) -> Unit = { getItemPosition ->
        with(layoutForeground) {
            container.setOnClickListener {
                // item(...) returns a nullable value; when it is null, ?.also skips the callback
                // and the click does nothing.
                item(getItemPosition)?.also {
                    onClickItemListener.invoke(it)
                }
            }

            btnBookmark.setOnClickListener {
                item(getItemPosition)?.also {
                    onBookmarkClick.invoke(it)
                }
            }
            // The direction comes from the constructor flag and is set once per holder, so
            // changing the direction needs a new adapter.
            tvContent.layoutDirection = if (isRtl) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
            tvTranslationContent.layoutDirection = if (isRtl) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<TranslateRecentEntity>() {
                // The same text with a different language pair counts as a separate entry, so one
                // phrase translated into two languages gives two rows.
                override fun areItemsTheSame(
                    oldItem: TranslateRecentEntity,
                    newItem: TranslateRecentEntity
                ): Boolean {
                    return oldItem.content == newItem.content &&
                            oldItem.fromLangId == newItem.fromLangId &&
                            oldItem.toLangId == newItem.toLangId
                }

                override fun areContentsTheSame(
                    oldItem: TranslateRecentEntity,
                    newItem: TranslateRecentEntity
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
