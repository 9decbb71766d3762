/*
 * Lists similar translations, each showing the request text and its translation. Tapping a row
 * passes its Translation to the callback, and the copy button puts the translation text on the
 * clipboard. Listeners are set again on each bind and capture the bound item, so a recycled holder
 * always acts on its latest item. Items count as the same when their ids match.
 */
package com.torberex.presentation.translate.text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torberex.domain.model.translate.Translation
import com.torberex.presentation.common.ext.copyToClipboard
import com.torberex.presentation.translate.R
import com.torberex.presentation.translate.databinding.HolderSimilarTranslationBinding

class SimilarTrAdapter(
    private val onItemClickListener: (Translation) -> Unit,
) : ListAdapter<Translation, SimilarTrViewHolder>(
    object : DiffUtil.ItemCallback<Translation>() {
        override fun areItemsTheSame(oldItem: Translation, newItem: Translation): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Translation, newItem: Translation): Boolean {
            return oldItem == newItem
        }
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarTrViewHolder {
        return SimilarTrViewHolder(
            binding = HolderSimilarTranslationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SimilarTrViewHolder, position: Int) {
        // If getItem returns null, binding stops here and the holder keeps the text and listeners
        // from its previous bind.
        val item = getItem(position) ?: return
        holder.binding.run {
            with(tvRequest) {
                text = item.content
                // FIRST_STRONG takes the direction from the first strong character, so each row
                // lays out right-to-left or left-to-right to suit its own text.
                textDirection = View.TEXT_DIRECTION_FIRST_STRONG
            }
            container.setOnClickListener {
                onItemClickListener.invoke(item)
            }
            with(tvTranslation) {
                text = item.translation
                textDirection = View.TEXT_DIRECTION_FIRST_STRONG
            }
            btnCopy.setOnClickListener {
                root.context.copyToClipboard(item.translation)
            }
        }
    }

    // Every row returns the same layout id, and onCreateViewHolder ignores viewType, so there is
    // only one view type.
    override fun getItemViewType(position: Int): Int {
        return R.layout.holder_similar_translation
    }
}
