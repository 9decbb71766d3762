/*
 * Shows chat messages in a list, with one holder type each for notices, opponent messages and own
 * messages. Layout resource ids serve as view types, which ties getItemViewType to
 * onCreateViewHolder. DiffUtil matches items by messageId. The constructor callback fires whenever
 * the first item of the submitted list changes.
 */
package com.torberex.presentation.pro.chat.proofread

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.SimpleListAdapter
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.pro.R
import com.torberex.presentation.pro.databinding.HolderChatMeBinding
import com.torberex.presentation.pro.databinding.HolderChatOppositeBinding
import com.torberex.presentation.pro.databinding.HolderProofreadChatNoticeBinding
import com.torberex.presentation.pro.model.ProofreadChatMessageState

class ProofreadChatAdapter(
    private val onNewMessageCommitted: () -> Unit,
): SimpleListAdapter<ProofreadChatMessageState>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleListViewHolder<out ProofreadChatMessageState> {
        // viewType is the layout id returned by getItemViewType, so each branch must match a case
        // there. Any other id throws.
        return if (viewType == R.layout.holder_chat_notice) {
            val binding = HolderProofreadChatNoticeBinding.inflate(parent.inflater, parent, false)
            ProofreadChatNoticeViewHolder(binding)
        }else if(viewType == R.layout.holder_chat_opposite) {
            val binding = HolderChatOppositeBinding.inflate(parent.inflater, parent, false)
            ProofreadChatOpponentViewHolder(binding)
        } else if (viewType == R.layout.holder_chat_me) {
            val binding = HolderChatMeBinding.inflate(parent.inflater, parent, false)
            ProofreadChatMeViewHolder(binding)
        } else throw IllegalStateException("viewType ")
    }

    /**
     * This when has no else branch, so the state type must be sealed, and a new subtype fails to
     * compile until it is mapped to a layout.
     */
    override fun getItemViewType(position: Int): Int = when(getItem(position)) {
        is ProofreadChatMessageState.NoticeState ->  R.layout.holder_chat_notice
        is ProofreadChatMessageState.OpponentState -> R.layout.holder_chat_opposite
        is ProofreadChatMessageState.MeState -> R.layout.holder_chat_me
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ProofreadChatMessageState>,
        currentList: MutableList<ProofreadChatMessageState>
    ) {
        // Only index 0 is compared, so items changed further down do not fire the callback. An
        // empty list yields null, so going from empty to one item fires, while empty to empty does
        // not.
        if (previousList.getOrNull(0) != currentList.getOrNull(0)) onNewMessageCommitted()
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProofreadChatMessageState>() {
            override fun areItemsTheSame(
                oldItem: ProofreadChatMessageState,
                newItem: ProofreadChatMessageState
            ): Boolean {
                // An item whose messageId is unchanged but whose content differs is rebound in
                // place rather than removed and inserted again.
                return oldItem.messageId == newItem.messageId
            }

            override fun areContentsTheSame(
                oldItem: ProofreadChatMessageState,
                newItem: ProofreadChatMessageState
            ): Boolean {
                // Uses equals, so a difference in any compared field triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
