/*
 * Renders chat rows from ArcadeChatUiModel items in a single row layout, taking side padding,
 * bubble background, direction, message HTML and the optional talker label from each item.
 * TypingMessage items get extra handling: while their message is empty, the row shows a waiting
 * indicator instead of visible text. List updates are diffed by message text to find matching rows
 * and by model equality to decide rebinding.
 */
package com.torberex.presentation.arcade.adapter.chat

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.presentation.arcade.databinding.HolderArcadeChatBinding
import com.torberex.presentation.arcade.model.chat.ArcadeChatUiModel
import com.torberex.presentation.arcade.model.chat.TypingMessage
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.ext.getColorByResource

internal class ArcadePlayChatAdapter :
    ViewBindingListAdapter<HolderArcadeChatBinding, ArcadeChatUiModel>(
        diffCallback = diffCallback,
        inflater = HolderArcadeChatBinding::inflate
    ) {

    /**
     * Rows are recycled, so every bind sets each view property outright, including hiding
     * ivWaiting, so that state left by the previous item cannot carry over.
     */
    override val bindItem: HolderArcadeChatBinding.(ArcadeChatUiModel, Int) -> Unit = { item, _ ->
        val context = root.context
        container.setPadding(
            item.layoutMarginStart,
            container.paddingTop,
            item.layoutMarginEnd,
            container.paddingBottom
        )
        layoutMessage.apply {
            setBackgroundResource(item.backgroundRes)
            layoutDirection = item.layoutGravity
        }
        tvMessage.apply {
            text = item.message.fromHtml()
            setTextColor(context.getColorByResource(item.textColorRes))
            textDirection = item.messageLayout
        }
        if (item.talker.isNotEmpty()) {
            tvTalker.text = item.talker
            tvTalker.visibility = View.VISIBLE
            tvTalker.gravity = item.talkerGravity
            tvTalker.setTextColor(context.getColorByResource(item.talkerTextColor))
        } else {
            tvTalker.visibility = View.GONE
        }
        ivWaiting.isVisible = false
        if (item is TypingMessage) {
            // An empty typing message still gets a one-character text drawn in transparent color,
            // so the text view lays out a line while showing nothing next to the waiting
            // indicator.
            if (item.message.isEmpty()) {
                tvMessage.apply {
                    text = "ㄱ"
                    setTextColor(
                        context.getColorByResource(com.torberex.design.system.R.color.transparent)
                    )
                }
            } else {
                tvMessage.setTextColor(context.getColorByResource(item.textColorRes))
            }
            tvTalker.gravity = item.talkerGravity
            tvMessage.textDirection = item.messageLayout
            // The waiting indicator shows only for a TypingMessage whose message is empty, and
            // hides once text arrives.
            ivWaiting.isVisible = item.message.isEmpty()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ArcadeChatUiModel>() {
            override fun areItemsTheSame(
                oldItem: ArcadeChatUiModel,
                newItem: ArcadeChatUiModel
            ): Boolean {
                // Rows match by message text alone. Two items with equal text count as the same
                // row, and an item whose text changes is treated as a removal plus an insertion.
                return oldItem.message == newItem.message
            }

            override fun areContentsTheSame(
                oldItem: ArcadeChatUiModel,
                newItem: ArcadeChatUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
