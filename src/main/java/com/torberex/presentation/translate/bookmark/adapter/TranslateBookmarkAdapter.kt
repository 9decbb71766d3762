/*
 * A list adapter for translation bookmarks. It binds the source and translated text into each row.
 * Row clicks and bookmark-button clicks go to the constructor callbacks along with the row's
 * current item. List updates are diffed by source text and language pair.
 */
package com.torberex.presentation.translate.bookmark.adapter

import android.view.View

import androidx.recyclerview.widget.DiffUtil

import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.presentation.translate.databinding.HolderTranslateBookmarkBinding

class TranslateBookmarkAdapter(
    private val onItemClick: (TranslateBookmarkEntity) -> Unit,
    private val onDeleteButtonClick: (TranslateBookmarkEntity) -> Unit
) : ViewBindingListAdapter<HolderTranslateBookmarkBinding, TranslateBookmarkEntity>(
    diffCallback = diffCallback,
    inflater = HolderTranslateBookmarkBinding::inflate
) {

    /**
     * The bookmark button is marked selected on every row, and position is not used.
     */
    override val bindItem: (HolderTranslateBookmarkBinding, TranslateBookmarkEntity, Int) -> Unit =
        { binding, item, position ->
            binding.tvContent.text = item.content
            binding.tvTranslationContent.text = item.translation
            binding.btnBookmark.isSelected = true
        }

    /**
     * Listeners are attached once per holder and look up the item through getItemPosition only
     * when clicked, so they track whatever the holder currently shows. If the lookup yields null,
     * the click is ignored.
     */
    override val onCreateViewHolder: (HolderTranslateBookmarkBinding, () -> Int) -> Unit =
        { binding: HolderTranslateBookmarkBinding, getItemPosition: () -> Int ->
            binding.container.setOnClickListener {
                item(getItemPosition)?.let(onItemClick)
            }

            binding.btnBookmark.setOnClickListener {
                item(getItemPosition)?.let(onDeleteButtonClick)
            }

            binding.tvContent.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
            binding.tvTranslationContent.textDirection = View.TEXT_DIRECTION_FIRST_STRONG
        }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TranslateBookmarkEntity>() {
            override fun areItemsTheSame(
                oldItem: TranslateBookmarkEntity,
                newItem: TranslateBookmarkEntity
            ): Boolean {
                // Identity is the source text plus both language ids. The same text bookmarked for
                // another language pair is a different item. A changed translation alone counts as
                // a content change, not a new item.
                return (oldItem.content == newItem.content)
                        && (oldItem.fromLangId == newItem.fromLangId)
                        && (oldItem.toLangId == newItem.toLangId)
            }

            override fun areContentsTheSame(
                oldItem: TranslateBookmarkEntity,
                newItem: TranslateBookmarkEntity
            ): Boolean {
                // This uses the entity's equals, so what counts as changed depends on how that
                // type defines equality.
                return oldItem == newItem
            }

        }
    }


}
