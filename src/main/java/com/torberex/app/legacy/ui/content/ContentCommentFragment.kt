/*
 * Shows the comment list for one content item received through navigation arguments, with the list
 * itself driven by BaseContentFragment. onCreate must run first: it copies the content and its id
 * and subId into base-class fields before any view exists. onViewCreated then picks a header by
 * content kind. Image content turns the chat header off and, when there are no comments, adds an
 * empty-state header; any other content turns the chat header on. Reporting a comment sends a
 * block request, and on success removes the comment from the list.
 */
package com.torberex.app.legacy.ui.content

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import block.ContentCategory
import block.ItemType
import com.torberex.app.R
import com.torberex.app.data.remote.model.Comment
import com.torberex.app.data.remote.model.Content
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.alert
import com.torberex.app.ext.launchOnLifecycle
import com.torberex.app.ext.setTitle
import com.torberex.app.legacy.ui.base.BaseContentFragment
import com.torberex.app.util.ActionWrapper
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.api.UtilAPI
import org.kodein.di.instance
import toast.ToastHelper2

/**
 * Comment view of a discovery content
 */
class ContentCommentFragment : BaseContentFragment<Content>() {
    private val navArgs : CommentNavArgs by navArgs()
    private val utilAPI : UtilAPI by instance()

    override fun getTitle(): String {
        return StringCache.get("comments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentRegistered = true
        content = navArgs.content
        defaultLangSet = "CO"
        // The id and subId come from the content set just above; the !! throws if the navigation
        // argument carried no content.
        contentIdSet = content!!.id
        contentSubIdSet = content!!.subId
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after super drops any items the base class added, so this screen shows an empty
        // options menu.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setTitle(StringCache.get("comments"))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when {
            isImageContent() -> {
                setChatHeaderState(false)
                // Empty-state header inviting the first comment
                if ((content as Content).commentCnt <= 0) {
                    // A count of zero or below counts as empty, so the header is also built for a
                    // negative count.
                    val newCommentLayout = LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        // AbsListView.LayoutParams is used because this layout becomes a list
                        // header through setHeaderView.
                        layoutParams = AbsListView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.CENTER_HORIZONTAL
                    }
                    ImageView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                                DensityUtil.dpToPx(requireContext(), 48.0),
                                DensityUtil.dpToPx(requireContext(), 48.0)
                        )
                        (layoutParams as? LinearLayout.LayoutParams)?.topMargin = DensityUtil.dpToPx(requireContext(), 36.0)
                        (layoutParams as? LinearLayout.LayoutParams)?.bottomMargin = DensityUtil.dpToPx(requireContext(), 16.0)
                        setImageResource(R.drawable.ic_gallery_comment)

                        newCommentLayout.addView(this)
                    }

                    TextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        text = StringCache.get("leave_first_comment")
                        // The dimension is already in pixels, so passing COMPLEX_UNIT_PX keeps it
                        // from being scaled a second time.
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.font_20).toFloat())
                        setTextColor(ColorResolver.getColor(context, R.color.white))

                        newCommentLayout.addView(this)
                    }
                    setHeaderView(newCommentLayout)
                }
            }
            else -> {
                setChatHeaderState(true)
            }
        }
        // The 48dp bottom list margin is set after the header choice and applies to both branches.
        setListMargin(0, 0, 0, DensityUtil.dpToPxInt(requireContext(), 48))
    }

    /**
     * Both callbacks are left empty, so nothing extra happens after a refresh or a load-more.
     */
    override fun onRefreshComplete() {}
    override fun onLoadMoreComplete() {}

    override fun onPrepareContent() {
    }

    override fun reportComment(comment: Comment) {
        // Guests only see the dialog and return before any request is made.
        if (UserCache.isGuest()) {
            DialogBuilder.create(context)
                    .show()
            return
        }

        // The block request runs inside the action handed to alert, not straight away.
        alert(ActionWrapper.create {
            launchOnLifecycle {
                utilAPI.blockContent(comment.userItem.id, ContentCategory.DiscoveryContent.code, ItemType.Comment.code, comment.id)
            }.invokeOnCompletion { ex ->
                if (ex == null) {
                    // The completion handler gets a null exception only when the job finishes
                    // normally; on failure or cancellation the list stays unchanged and no toast
                    // is shown.
                    removeCommentFromList()
                    ToastHelper2.show(this, StringCache.get("flt_blok_done_tst"))
                }
            }
        })
    }
}
