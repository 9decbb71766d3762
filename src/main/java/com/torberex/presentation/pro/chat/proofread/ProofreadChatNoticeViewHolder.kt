/*
 * Shows a notice row in the proofreading chat, with a date header that can be hidden and a message
 * passed through fromHtml before it is set.
 */
package com.torberex.presentation.pro.chat.proofread

import android.view.View
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.pro.databinding.HolderProofreadChatNoticeBinding
import com.torberex.presentation.pro.model.ProofreadChatMessageState

class ProofreadChatNoticeViewHolder(
    private val binding: HolderProofreadChatNoticeBinding
) : SimpleListViewHolder<ProofreadChatMessageState.NoticeState>(binding) {

    override fun bindItem(item: ProofreadChatMessageState.NoticeState) {
        with(binding) {
            tvDate.text = item.date
            // The date header appears only when visibleDate is true; otherwise GONE removes its
            // space from the row.
            tvDate.visibility = if (item.visibleDate) View.VISIBLE else View.GONE
            tvMessage.text = item.message.fromHtml()
        }
    }

}
