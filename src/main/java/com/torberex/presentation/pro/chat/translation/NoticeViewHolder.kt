/*
 * Draws a notice row in the translation chat whose content depends on the viewer: a matched
 * requestor sees the matching notice, a non-requestor sees the admin message, and an unmatched
 * requestor sees neither group. All three name labels get item.userName, and message texts come
 * from LangSet keys filled in by replaceLangSet.
 */
package com.torberex.presentation.pro.chat.translation

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.common.HELP_EMAIL
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.pro.databinding.HolderChatNoticeBinding
import com.torberex.presentation.pro.model.ChatUiModel

class NoticeViewHolder(
    private val binding: HolderChatNoticeBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ChatUiModel.NoticeChatUiModel) {
        with(binding) {
            tvDate.text = item.date

            // The title is the pro_notice text, a space, then the pro_warning text, built in a
            // builder and stored as an immutable SpannedString.
            val noticeTitleBuilder = SpannableStringBuilder()
            noticeTitleBuilder.append(SpannableString.valueOf(LangSet.get("pro_notice")))
            noticeTitleBuilder.append(" ${LangSet.get("pro_warning")}")
            tvNotice.text = SpannedString(noticeTitleBuilder)

            tvNoMatchUsername.text = item.userName
            tvMatchUsername.text = item.userName
            tvAdminName.text = item.userName

            tvNoMatchMessage.text = LangSet.get("act_matching_2").replaceLangSet(
                HELP_EMAIL
            )

            tvMatchMessage.text = LangSet.get("act_matching").replaceLangSet(
                item.translatorName
            )

            tvAdminMessage.text = LangSet.get("1to1_progress_alert")

            // tvMatchSendTime gets no visibility toggle here; only tvAdminSendTime follows
            // visibleSendTime.
            tvMatchSendTime.text = item.sendTime
            tvDate.visibility = if (item.visibleDate) View.VISIBLE else View.GONE
            tvAdminSendTime.text = item.sendTime
            tvAdminSendTime.visibility = if (item.visibleSendTime) View.VISIBLE else View.GONE

            // Example: isRequestor true with isMatched false hides both groups; isRequestor false
            // shows only groupAdmin whatever isMatched is.
            groupNotice.visibility =
                if (item.isRequestor && item.isMatched) View.VISIBLE else View.GONE
            groupAdmin.visibility =
                if (item.isRequestor) View.GONE else View.VISIBLE
        }
    }

}
