/*
 * Builds a full-screen panel for one piece of content entirely in code: a thumbnail and title,
 * share, link, comment and like buttons, the curator's profile row and a tappable suggestion row,
 * all over a dark gradient at the bottom. onCreate takes the Content from the navigation arguments
 * into feedItem. onCreateView builds the view tree and keeps the views that bindContent later
 * fills from feedItem. Taps are forwarded as actions to the ContentActionListener given through
 * setListener, and only the link button opens a URL itself. The views are lateinit, so bindContent
 * must run after onCreateView.
 */
package com.torberex.app.legacy.ui.content

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.navArgs
import config.DebugFlags
import com.torberex.app.R
import com.torberex.app.data.remote.model.Content
import com.torberex.app.ext.openUrl
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.legacy.ui.content.ContentActionListener.Action.COMMENT
import com.torberex.app.legacy.ui.content.ContentActionListener.Action.CURATOR_PAGE
import com.torberex.app.legacy.ui.content.ContentActionListener.Action.LIKE
import com.torberex.app.legacy.ui.content.ContentActionListener.Action.NEXT
import com.torberex.app.legacy.ui.content.ContentActionListener.Action.SHARE
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.ImageUrlUtil
import com.torberex.app.widgets.BorderImageView
import com.torberex.app.widgets.CountIconButton
import com.torberex.app.widgets.ImageLoader
import com.torberex.app.widgets.TopProfileView
import com.torberex.core.cache.StringCache

class ContentLastFragment : BaseFeedFragment<Content>() {
    /**
     * These views are created in createContentView and read by bindContent and resetLikeButton.
     * Reading one before onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var thumbView: BorderImageView
    private lateinit var titleView: TextView
    private lateinit var shareButton: CountIconButton
    private lateinit var linkButton: CountIconButton
    private lateinit var commentButton: CountIconButton
    private lateinit var likeButton: CountIconButton
    private lateinit var profileView: TopProfileView
    /**
     * Receives every forwarded action. While it is null, share, comment, like, next and curator
     * taps do nothing.
     */
    private var listener: ContentActionListener? = null
    /**
     * contentId and subId are copied from the navigation arguments in onCreate and stay 0 when no
     * content was passed.
     */
    private var contentId: Long = 0
    private var subId: Long = 0

    /**
     * Reads the arguments bundle that newInstance fills from ContentLastFragmentArgs.
     */
    private val navArgs by navArgs<ContentLastFragmentArgs>()

    private fun onShareClicked(v: View) {
        listener?.onAction(SHARE, 0)
    }

    private fun onCommentClicked(v: View) {
        listener?.onAction(COMMENT, 0)
    }

    /**
     * Both the reset and the LIKE action run inside the listener's scope, so with no listener set
     * neither happens. The reset comes before the action is sent.
     */
    private fun onLikeClicked(v: View) {
        listener?.apply {
            resetLikeButton()
            onAction(LIKE, 0)
        }
    }

    /**
     * Gives the share, link and comment buttons the same circular background, padding of spacing
     * on each side and a 28 dp icon. It reads spacing, so it must only be called after
     * createContentView has assigned it.
     */
    private fun createActionButton(
        context: Context,
        @DrawableRes iconResId: Int,
        @DrawableRes iconPressedResId: Int,
        @ColorRes btnTextColor: Int,
        count: Int
    ): CountIconButton {
        val btn = CountIconButton(
            context,
            iconResId,
            iconPressedResId,
            btnTextColor,
            count
        ).apply {
            setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans)
            setPadding(spacing, spacing, spacing, spacing)
            setImageSize(DensityUtil.dpToPx(context, 28.0))
        }
        return btn
    }

    /**
     * Creates white, bold, 20 sp text for the invite line. titleView reuses it and then changes it
     * to 18 sp with normal weight.
     */
    private fun createTitleView(context: Context) = TextView(context).apply {
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        setTypeface(null, Typeface.BOLD)
        setTextColor(ColorResolver.getColor(context, R.color.white))
    }

    /**
     * The root RelativeLayout gets three children in this order: the gradient strip, actionView at
     * the top and contentLayout pinned to the bottom. Later children draw above earlier ones, so
     * the profile and next rows sit on top of the gradient. The method also stores each view that
     * bindContent needs.
     */
    private fun createContentView(context: Context): View {
        // Assigned first because every padding and margin below, and createActionButton, are
        // derived from it. For example, with spacing at 24 px the like button's vertical padding
        // is (24 * 1.2).toInt() = 28 px.
        spacing = resources.getDimension(R.dimen.space_12).toInt()

        val contentView = RelativeLayout(context)
        with(contentView) {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }

        val gradientLayout = LinearLayout(context)
        with(gradientLayout) {
            val height = DensityUtil.dpToPx(requireContext(), 75.0)
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            height)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }

        (gradientLayout.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        contentView.addView(gradientLayout)

        // With BOTTOM_TOP the strip runs from strong black at the bottom to transparent at its
        // top, so only the area behind the bottom rows is darkened.
        gradientLayout.background = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                ColorResolver.getColor(context, R.color.black_gradient_strong),
                ColorResolver.getColor(context, R.color.transparent)
            )
        ).apply {
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
            setGradientCenter(0f, 0.5f)
        }

        // actionView has no RelativeLayout rule, so it sits at the top of the root. Its top
        // padding is twice spacing.
        val actionView = DensityUtil.createLayout(context).apply {
            gravity = Gravity.CENTER
            setPadding(spacing, spacing * 2, spacing, spacing)
        }

        val inviteTextView = createTitleView(context).apply {
            text = StringCache.get("add_request_invite")
        }
        actionView.addView(inviteTextView)

        // Holds the thumbnail and the title. The top margin of spacing * 2 is applied only when
        // createLayout's params are LinearLayout params.
        val priceView = DensityUtil.createLayout(context, 0).apply {
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = spacing * 2
            }
            gravity = Gravity.CENTER_VERTICAL
        }
        actionView.addView(priceView)

        // The thumbnail is a fixed 100 × 70 dp box. FIT_XY stretches the image to fill it, and a
        // 1.5 dp border is converted to pixels.
        thumbView = BorderImageView(context).apply {
            val width = DensityUtil.dpToPx(context, 100.0)
            val height = DensityUtil.dpToPx(context, 70.0)
            val lp = LinearLayout.LayoutParams(width, height).apply {
                gravity = Gravity.CENTER
            }
            layoutParams = lp
            this@apply.scaleType = ImageView.ScaleType.FIT_XY
            borderWidthDP = DensityUtil.dpToPx(context, 1.5)
            borderColor = ColorResolver.getColor(context, R.color.label_on_tint_secondary)
        }
        priceView.addView(thumbView)

        // Its text is filled from feedItem.title in bindContent.
        titleView = createTitleView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTypeface(null, Typeface.NORMAL)
            setPadding(spacing, 0, 0, 0)
        }
        priceView.addView(titleView)

        val actionLayout = DensityUtil.createLayout(context, 0).apply {
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = spacing * 3
            }
            gravity = Gravity.CENTER
        }
        actionView.addView(actionLayout)

        // The share click is wired here. The link button's click is attached only in bindContent,
        // so tapping it before binding does nothing.
        shareButton = createActionButton(
            context,
            R.drawable.ic_contents_share,
            0,
            R.color.label_on_tint_secondary,
            -0x1
        ).apply {
            setOnClickListener { onShareClicked(it) }
        }
        actionLayout.addView(shareButton)


        linkButton = createActionButton(
            context,
            R.drawable.ic_link,
            0,
            R.color.label_on_tint_secondary,
            -0x1
        )
        actionLayout.addView(linkButton)

        commentButton = createActionButton(
            context,
            R.drawable.ic_white_comment,
            0,
            R.color.label_on_tint_secondary,
            -0x1
        )
            .apply {
                setOnClickListener { onCommentClicked(it) }
            }
        actionLayout.addView(commentButton)

        // Built directly rather than through createActionButton because it needs a pressed icon, a
        // starting count of 0, full-width params, larger padding, a 25 dp icon and 20 sp count
        // text.
        likeButton = CountIconButton(
            context,
            R.drawable.ic_like,
            R.drawable.ic_like_pressed,
            R.color.gray_20,
            0
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setBackgroundResource(R.drawable.torberex_btn_white_circle_low_trans)
            setPadding(spacing * 2, (spacing * 1.2).toInt(), spacing * 2, (spacing * 1.2).toInt())
            setImageSize(DensityUtil.dpToPx(context, 25.0))
            setCountTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            setOnClickListener { onLikeClicked(it) }
        }
        actionLayout.addView(likeButton)

        contentView.addView(actionView)

        // Pins contentLayout to the bottom of the root. The params are passed when the layout is
        // added at the end.
        val profileParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        val contentLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Right gravity aligns the profile row and the next row to the right edge.
            gravity = Gravity.RIGHT
            setPadding(spacing, spacing, spacing, spacing * 3)
        }

        val topLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(spacing, spacing, spacing, spacing)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }

        contentLayout.addView(topLayout)

        // Its click handler for the curator page is attached in bindContent.
        profileView = TopProfileView(context).apply {
            applyDarkTheme()
        }
        topLayout.addView(profileView)

        val arrowView = ImageView(context).apply {
            val width = DensityUtil.dpToPx(context, 14.0)
            val height = DensityUtil.dpToPx(context, 21.0)
            layoutParams = LinearLayout.LayoutParams(width, height)
            setImageResource(R.drawable.ic_arrow_gray_right)
        }
        topLayout.addView(arrowView)

        val bottomLayout = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = spacing * 2
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // The whole bottom row, text and icon, is the tap target for the NEXT action.
            setOnClickListener(::onNextClicked)
        }
        contentLayout.addView(bottomLayout)

        val suggestTextView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, spacing / 2, 0)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this@ContentLastFragment.resources.getDimension(R.dimen.font_20)
            )
            setTextColor(ColorResolver.getColor(context, R.color.gray_50))
        }
        bottomLayout.addView(suggestTextView)
        suggestTextView.setText(StringCache.get("see_suggest"))

        val slideToNextView = ImageView(context).apply {
            val width = DensityUtil.dpToPx(context, 20.0)
            val height = DensityUtil.dpToPx(context, 20.0)
            layoutParams = LinearLayout.LayoutParams(width, height)
            setImageResource(R.drawable.ic_slide)
        }
        bottomLayout.addView(slideToNextView)

        contentView.addView(contentLayout, profileParams)

        return contentView
    }

    private fun onNextClicked(v: View) {
        listener?.onAction(NEXT, 0)
    }

    /**
     * Can be called at any time. Before onCreateView the button does not exist yet, and the call
     * does nothing.
     */
    fun resetLikeButton() {
        if (::likeButton.isInitialized) {
            likeButton.reset()
        }
    }

    fun setListener(listener: ContentActionListener) {
        this.listener = listener
    }

    /**
     * Returns no title for this panel.
     */
    override fun getTitle(): String? {
        return null;
    }

    override fun onNoData() {

    }

    /**
     * Builds the URL from the web base and the content id, for example id 42 gives
     * "<webUrl>/content/42". feedItem must be non-null when the link is tapped.
     */
    private fun onLinkClicked(v: View) {
        openUrl("${DebugFlags.webUrl}/content/${feedItem!!.id}")
    }

    /**
     * Unlike the other actions, this passes the curator item instead of 0 as the second argument.
     */
    private fun onCuratorClicked(v: View) {
        listener?.apply {
            val client = feedItem!!.curatorItem
            onAction(CURATOR_PAGE, client)
        }
    }

    /**
     * When the arguments carry no content, feedItem is left untouched and both ids stay 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.content?.let {
            feedItem = it
            contentId = it.id
            subId = it.subId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached.
        return createContentView(requireContext())
    }

    /**
     * Reads feedItem rather than the content parameter and throws if feedItem is null.
     */
    override fun bindContent(content: Content?) {
        profileView.setCurator(feedItem!!.curatorItem, feedItem!!.createDate)

        profileView.setOnClickListener(::onCuratorClicked)

        // The image is loaded only while the thumbnail is empty, so later binds keep the first
        // image instead of loading it again.
        if (thumbView.drawable == null) {
            ImageLoader.load(
                requireContext().applicationContext,
                thumbView,
                ImageUrlUtil.getFullUrl(feedItem!!.thumbItem.mediaUrl)
            )
        }

        titleView.text = feedItem!!.title

        // Attached here rather than at creation. Each bind replaces the previous listener.
        linkButton.setOnClickListener(::onLinkClicked)

        // Restores the pressed state and the count from the item's like history and like count.
        likeButton.setLikeState(feedItem!!.likeHistory, feedItem!!.likeCnt)
    }

    companion object {
        /**
         * Stores the arguments as a bundle, which navArgs reads back in onCreate.
         */
        fun newInstance(args: ContentLastFragmentArgs) = ContentLastFragment().apply {
            arguments = args.toBundle()
        }
    }
}
