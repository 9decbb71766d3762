/*
 * Binds each ProLanguageUiModel into a HolderProLanguageBinding row with a title and a source
 * language. A destination language is added only for language-pair entries.
 */
package com.torberex.presentation.profile.adapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.profile.databinding.HolderProLanguageBinding
import com.torberex.presentation.profile.model.ProLanguageUiModel

class ProLanguageAdapter : ViewBindingListAdapter<HolderProLanguageBinding, ProLanguageUiModel>(
    diffCallback = diffCallback,
    inflater = HolderProLanguageBinding::inflate
) {

    override val bindItem: (HolderProLanguageBinding, ProLanguageUiModel, Int) -> Unit =
        { binding, item, _ ->
            with(binding) {
                tvProTitle.text = item.title
                tvSrcLanguageOrigin.text = item.fromLanguageOrigin
                // When isLangPairInfo is false, the dot and the destination both become GONE,
                // leaving only the source. The destination text is still written, so a recycled
                // row holds no stale text.
                tvDot.isVisible = item.isLangPairInfo
                tvDstLanguageOrigin.text = item.toLanguageOrigin
                tvDstLanguageOrigin.isGone = !item.isLangPairInfo
            }
        }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProLanguageUiModel>() {
            override fun areItemsTheSame(
                oldItem: ProLanguageUiModel,
                newItem: ProLanguageUiModel
            ): Boolean {
                // With no id, identity falls back to hashCode. If hashCode covers the same fields
                // as equals, an edited entry diffs as a removal plus an insertion.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: ProLanguageUiModel,
                newItem: ProLanguageUiModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
