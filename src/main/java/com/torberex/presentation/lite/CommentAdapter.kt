/*
 * Binds comments to list rows and forwards avatar taps, long presses and report taps to the three
 * callbacks given by the caller. The click listeners get a position provider rather than a fixed
 * position, so they look up the item when the click happens and a reused row reports the comment
 * it currently shows. The diff callback matches rows by id and rebinds them when their contents
 * differ.
 */
package com.torberex.presentation.lite

import android.view.View
import com.torberex.core.base.ViewBindingListAdapter
import com.torberex.domain.model.lite.Comment
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.lite.databinding.HolderCommentBinding
import androidx.recyclerview.widget.DiffUtil

class CommentAdapter(
    private val onUserProfileClicked: (Comment) -> Unit,
    private val onItemLongClicked: (Comment) -> Unit,
    private val onItemReportClicked: (Comment) -> Unit
) :
    ViewBindingListAdapter<HolderCommentBinding, Comment>(
        diffCallback,
        HolderCommentBinding::inflate
    ) {

    override val onCreateViewHolder: HolderCommentBinding.(() -> Int) -> Unit = { getItemPosition ->
        ivProfile.setOnClickListener {
            item(getItemPosition)?.let { onUserProfileClicked(it) }
        }
        // Long click is only handled for the user's own comments
        root.setOnLongClickListener {
            item(getItemPosition)?.let {
                if (it.isMe) onItemLongClicked(it)
                // Returning true consumes the long press only for the user's own comments; on
                // others the event is left unhandled.
                return@setOnLongClickListener it.isMe
            }
            // No item was found at the current position, so the press is not consumed.
            return@setOnLongClickListener false
        }
        ivReport.setOnClickListener {
            item(getItemPosition)?.let { onItemReportClicked(it) }
        }
    }

    override val bindItem: HolderCommentBinding.(Comment, Int) -> Unit = { item, _ ->
        ivProfile.circularProfile(item.userProfileUrl)
        tvUserName.text = item.userName
        tvCreatedDate.text = DateUtils.getLocalizedAgoTimeString(item.createDate)
        tvContent.text = item.content
        ivReport.visibility = if (!item.isMe) View.VISIBLE else View.GONE
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                // A shared id marks the same row, so an edited comment is treated as a change
                // rather than a removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean {
                // Relies on Comment's equals, so any differing property triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
