/*
 * Shows one comment. bindComment fills the name, text, date and avatar, then wires the click
 * handlers. The report button shows a toast for the user's own comment and otherwise calls the
 * callback set through onReportButtonClicked. Tapping the name or the avatar opens the author's
 * profile through the nav controller found from this view. Long clicks on the whole layout are
 * exposed as an Rx stream.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.findNavController
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.ext.navigateToProfile
import com.torberex.app.util.DateFormatter
import com.torberex.core.cache.StringCache
import com.jakewharton.rxbinding2.view.RxView
import databinding.CommentViewBinding
import extensions.ToastHelper
import extensions.inflater
import io.reactivex.Observable

class CommentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var reportButtonListener: (() -> Unit)? = null

    /**
     * Inflates into and attaches to this layout on first access, which is the first bindComment
     * call.
     */
    private val binding by lazy {
        CommentViewBinding.inflate(context.inflater, this, true)
    }

    /**
     * Created on first access. It emits once for each long click anywhere on the layout.
     */
    val onCommentLongClickObservable: Observable<Any> by lazy {
        RxView.longClicks(this)
    }

    var onReportButtonClicked: (() -> Unit)?
        get() = reportButtonListener
        set(value) {
            reportButtonListener = value
        }

    /**
     * Each call replaces the previous click handlers, so a recycled view acts on the latest
     * comment. A comment with no user gives a null name and a null photo URL.
     */
    fun bindComment(comment: Comment) {
        binding.commentNameTxt.text = comment.userItem?.name
        binding.commentContentTxt.apply {
            text = comment.content
            requestLayout()
        }

        ImageLoader.load(
            context,
            binding.commentProfileImage,
            comment.userItem?.photoUrl
        )

        binding.commentDateTxt.text =
            DateFormatter.format(comment.createdDateString)

        binding.commentReportBtn.setOnClickListener { onReportClicked(comment, this, it) }
        listOf<View>(
            binding.commentNameTxt,
            binding.commentProfileImage
        ).forEach {
            it.setOnClickListener {
                onProfileClicked(this, comment, it)
            }
        }
    }

    companion object {
        /**
         * Reports on the user's own comments never reach the callback. No callback set means the
         * click does nothing.
         */
        private fun onReportClicked(comment: Comment, view: CommentLayout, it: View) {
            if (comment.isMyComment) {
                ToastHelper.show(view.context, StringCache.get("flt_blok_mine_tst"))
            } else view.reportButtonListener?.invoke()
        }

        private fun onProfileClicked(view: CommentLayout, comment: Comment, it: View) {
            // With no user the click is ignored. findNavController throws if this view is not
            // inside a navigation host.
            val userItem = comment.userItem ?: return
            view
                .findNavController()
                .navigateToProfile(userItem.id)
        }
    }

}
