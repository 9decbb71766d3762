/*
 * Fills the sender's own proofreading chat bubble from a MeState: bindItem copies date, message
 * and sent time into the layout and toggles the date, sent time and read group from the item's
 * flags.
 */
package com.torberex.presentation.pro.chat.proofread

import android.view.View
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.HolderChatMeBinding
import com.torberex.presentation.pro.model.ProofreadChatMessageState

class ProofreadChatMeViewHolder(
    private val binding: HolderChatMeBinding
) : SimpleListViewHolder<ProofreadChatMessageState.MeState>(binding) {

    override fun bindItem(item: ProofreadChatMessageState.MeState) {
        with(binding) {
            tvDate.text = item.date
            tvMessage.text = item.message
            tvSendTime.text = item.sentTime
            // Hidden views use GONE, so they take no space, and both branches are set on every
            // bind, so a reused holder drops the old item's state.
            tvDate.visibility = if (item.visibleDate) View.VISIBLE else View.GONE
            tvSendTime.visibility = if (item.visibleSentTime) View.VISIBLE else View.GONE
            groupRead.visibility = if (item.visibleRead) View.VISIBLE else View.GONE
            tvRead.text = LangSet.get("pro_msg_read")
        }
    }

}
