/*
 * Renders chat messages as bubble rows in a list whose updates are computed by a DiffUtil
 * callback. Each bind takes the row's look from its ChatItem: the side paddings, the bubble's
 * horizontal bias, the background, the text and its colour, and whether the start and end icons
 * are visible.
 */
package com.torberex.presentation.arcade.play.chat.adapter

import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.databinding.HolderArcadeChatBinding
import com.torberex.presentation.common.ext.getColorCompat
import constraint.setHorizontalBias
import locale.isRtl

class ArcadePlayChatAdapter :
    ViewBindingListAdapter<HolderArcadeChatBinding, ChatItem>(diffCallback, HolderArcadeChatBinding::inflate) {
    /**
     * setPadding takes left and right, not start and end, so the item's paddings are swapped by
     * hand in right-to-left layouts. For example, with startPadding 16 and endPadding 48, LTR
     * gives left 16 and right 48, while RTL gives left 48 and right 16.
     */
    override val bindItem: HolderArcadeChatBinding.(ChatItem, Int) -> Unit =
        { item, position ->
            val context = root.context
            val isLayoutRtl = isRtl(context)
            // Start/end paddings are swapped for right-to-left layouts
            val startMargin = if (!isLayoutRtl) item.startPadding else item.endPadding
            val endMargin = if (!isLayoutRtl) item.endPadding else item.startPadding

            this.clContainer.setPadding(startMargin, clContainer.paddingTop, endMargin, clContainer.paddingBottom)

            setHorizontalBias(this.clContainer, R.id.layout_bubble, item.horizontalBias)
            this.layoutBubble.setBackgroundResource(item.backgroundRes)

            this.ivDrawableStart.isGone = !item.showDrawableStart
            this.tvMessage.text = item.message
            this.tvMessage.setTextColor(context.getColorCompat(item.textColor))
            this.ivDrawableEnd.isGone = !item.showDrawableEnd
        }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ChatItem>() {
            // Rows are matched by message text alone, so two items with equal text count as the
            // same row.
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
                return oldItem.message == newItem.message
            }

            // Matched rows are rebound only when the items differ by equals.
            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
                return oldItem == newItem
            }
        }
    }

}
