/*
 * Binds another participant's message in the translation chat from an OppositeChatUiModel, setting
 * photo, name, text and times and toggling the date, profile block and sent time from its flags.
 */
package com.torberex.presentation.pro.chat.translation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.pro.databinding.HolderChatOppositeBinding
import com.torberex.presentation.pro.model.ChatUiModel

class OppositeViewHolder(
    private val binding: HolderChatOppositeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatUiModel.OppositeChatUiModel) {
        with(binding) {
            tvDate.text = item.date
            // profileUrl is passed on without the null branch the proofreading holder uses.
            ivProfile.circularProfile(item.profileUrl)
            tvUsername.text = item.userName
            tvMessage.text = item.message
            tvSendTime.text = item.sendTime
            tvDate.visibility = if (item.visibleDate) View.VISIBLE else View.GONE
            groupUserInfo.visibility = if (item.visibleProfile) View.VISIBLE else View.GONE
            tvSendTime.visibility = if (item.visibleSendTime) View.VISIBLE else View.GONE
        }
    }
}
