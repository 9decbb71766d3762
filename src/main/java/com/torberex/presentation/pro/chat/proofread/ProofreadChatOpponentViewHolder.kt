/*
 * Binds another participant's message in the proofreading chat: photo and name come from the
 * optional sender, date, text and sent time come straight from the OpponentState, and three flags
 * decide whether the date, profile block and sent time show.
 */
package com.torberex.presentation.pro.chat.proofread

import android.view.View
import com.torberex.core.base.SimpleListViewHolder
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.pro.databinding.HolderChatOppositeBinding
import com.torberex.presentation.pro.model.ProofreadChatMessageState

class ProofreadChatOpponentViewHolder(
    private val binding: HolderChatOppositeBinding
) : SimpleListViewHolder<ProofreadChatMessageState.OpponentState>(binding) {

    override fun bindItem(item: ProofreadChatMessageState.OpponentState) {
        with(binding) {
            tvDate.text = item.date
            val photoUrl = item.sender?.photoUrl
            // A missing photo URL, including a null sender, clears the image so a recycled holder
            // does not keep the previous sender's picture.
            if (photoUrl != null) ivProfile.circularProfile(photoUrl) else ivProfile.setImageDrawable(null)
            // A null sender or name gives an empty label instead of leftover text.
            tvUsername.text = item.sender?.name ?: ""
            tvMessage.text = item.message
            tvSendTime.text = item.sentTime
            tvDate.visibility = if (item.visibleDate) View.VISIBLE else View.GONE
            groupUserInfo.visibility = if (item.visibleProfile) View.VISIBLE else View.GONE
            tvSendTime.visibility = if (item.visibleSentTime) View.VISIBLE else View.GONE
        }
    }

}
