/*
 * Binds the user's own message in the translation chat from a MeChatUiModel, as the proofreading
 * version does, but reads sendTime and visibleSendTime.
 */
package com.torberex.presentation.pro.chat.translation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.HolderChatMeBinding
import com.torberex.presentation.pro.model.ChatUiModel

class MeViewHolder(
    private val binding: HolderChatMeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatUiModel.MeChatUiModel) {
        with(binding) {
            tvDate.text = item.date
            tvMessage.text = item.message
            tvSendTime.text = item.sendTime
            // The read label is the same LangSet text for every item; only groupRead's visibility
            // decides whether it appears.
            tvRead.text = LangSet.get("pro_msg_read")
            tvDate.visibility = if (item.visibleDate) View.VISIBLE else View.GONE
            tvSendTime.visibility = if (item.visibleSendTime) View.VISIBLE else View.GONE
            groupRead.visibility = if (item.visibleRead) View.VISIBLE else View.GONE
        }
    }

}
