/*
 * Shows guide cards in a RecyclerView through a ViewBinding-based list adapter, and sends every
 * card tap to the onClick callback given to the constructor. Binding fills the title and
 * description from LangSet only when the item's email guide flag is set; otherwise it hides the
 * card's root view. The diff callback treats items with the same email as one row and redraws a
 * row when the items are no longer equal.
 */
package com.torberex.presentation.proofread

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.proofread.databinding.HolderGuideCardBinding
import com.torberex.presentation.proofread.model.ProofreadGuideItem

class ProofreadGuideAdapter(
    private val onClick: () -> Unit
) : ViewBindingListAdapter<HolderGuideCardBinding, ProofreadGuideItem>(
    diffCallback = diffCallback,
    inflater = HolderGuideCardBinding::inflate
) {

    /**
     * The listener ignores the item and its position, so every card fires the same callback.
     */
    override val onCreateViewHolder: HolderGuideCardBinding.(() -> Int) -> Unit = {
        root.setOnClickListener { onClick() }
    }

    override val bindItem: HolderGuideCardBinding.(ProofreadGuideItem, Int) -> Unit = { item, _ ->
        if (item.isEmailGuideVisible) {
            bindEmailGuideCard()
        }

        root.isVisible = item.isEmailGuideVisible
    }

    private fun HolderGuideCardBinding.bindEmailGuideCard() {
        tvTitle.setText(LangSet.get("mail_req_auth"))
        tvDescription.setText(
            LangSet.get("req_email_val_desc")
        )
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<ProofreadGuideItem>() {
            override fun areItemsTheSame(
                oldItem: ProofreadGuideItem,
                newItem: ProofreadGuideItem
            ): Boolean {
                // Keying rows on email turns a change in any other field into a content update
                // rather than a remove and an insert.
                return oldItem.email == newItem.email
            }

            override fun areContentsTheSame(
                oldItem: ProofreadGuideItem,
                newItem: ProofreadGuideItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
