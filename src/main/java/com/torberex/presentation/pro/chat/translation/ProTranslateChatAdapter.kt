/*
 * Feeds translation-chat messages to a RecyclerView: getItemViewType maps each ChatUiModel subtype
 * to a code, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts it back
 * and binds the item. Updates are diffed by ListAdapter, and after each commit the first elements
 * of the old and new lists decide whether onNewMessageCommitted runs.
 */
package com.torberex.presentation.pro.chat.translation

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.pro.databinding.HolderChatMeBinding
import com.torberex.presentation.pro.databinding.HolderChatNoticeBinding
import com.torberex.presentation.pro.databinding.HolderChatOppositeBinding
import com.torberex.presentation.pro.model.ChatUiModel

class ProTranslateChatAdapter(
    private val onNewMessageCommitted: () -> Unit
) : ListAdapter<ChatUiModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * View-type codes shared by getItemViewType and onCreateViewHolder; they must stay in step
         * or the casts in onBindViewHolder fail.
         */
        const val Notice = 0
        const val Opposite = 1
        const val Me = 2

        private val diffCallback = object : DiffUtil.ItemCallback<ChatUiModel>() {
            override fun areItemsTheSame(oldItem: ChatUiModel, newItem: ChatUiModel): Boolean {
                // visibleSendTime is part of identity, so the same message with a toggled send
                // time is treated as one removed and one inserted item, not a changed one.
                return oldItem.messageId == newItem.messageId
                        && oldItem.visibleSendTime == newItem.visibleSendTime
            }

            override fun areContentsTheSame(oldItem: ChatUiModel, newItem: ChatUiModel): Boolean {
                return (oldItem == newItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = with(parent.context) {
        when (viewType) {
            Notice -> NoticeViewHolder(
                HolderChatNoticeBinding.inflate(inflater, parent, false)
            )

            Opposite -> OppositeViewHolder(
                HolderChatOppositeBinding.inflate(inflater, parent, false)
            )
            else -> MeViewHolder(
                HolderChatMeBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because getItemViewType gave this position the code that created this
        // holder type.
        getItem(position).also { item ->
            when (item) {
                is ChatUiModel.NoticeChatUiModel -> {
                    (holder as NoticeViewHolder).bind(item)
                }
                is ChatUiModel.OppositeChatUiModel -> {
                    (holder as OppositeViewHolder).bind(item)
                }
                is ChatUiModel.MeChatUiModel -> {
                    (holder as MeViewHolder).bind(item)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChatUiModel.NoticeChatUiModel -> Notice
            is ChatUiModel.OppositeChatUiModel -> Opposite
            else -> Me
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<ChatUiModel>,
        currentList: MutableList<ChatUiModel>
    ) {
        // Compares by equals at index 0: [A,B] to [C,A,B] calls the callback, [A,B] to [A,B,C]
        // does not, and empty to empty gives null == null.
        if (previousList.getOrNull(0) != currentList.getOrNull(0)) {
            onNewMessageCommitted()
        }
    }

}
