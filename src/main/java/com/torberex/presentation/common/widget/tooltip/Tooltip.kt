package com.torberex.presentation.common.widget.tooltip

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.torberex.design.system.R
import com.torberex.presentation.common.databinding.LayoutTooltipBinding
import com.torberex.presentation.common.databinding.LayoutTooltipOverlayBinding
import com.torberex.presentation.common.ext.displaySize
import com.torberex.presentation.common.ext.dpToPx
import com.torberex.presentation.common.ext.screenWidth
import com.torberex.presentation.common.ext.getViewPointOnScreen
import com.torberex.presentation.common.widget.tooltip.TooltipArrowOrientation.BOTTOM
import com.torberex.presentation.common.widget.tooltip.TooltipArrowOrientation.LEFT
import com.torberex.presentation.common.widget.tooltip.TooltipArrowOrientation.RIGHT
import com.torberex.presentation.common.widget.tooltip.TooltipArrowOrientation.TOP

import kotlin.math.max

class Tooltip(
    private val context: Context,
    private val builder: Builder
) : LifecycleEventObserver {
    private var isShowing: Boolean = false
    private val binding: LayoutTooltipBinding =
        LayoutTooltipBinding.inflate(LayoutInflater.from(context), null, false)
    private val bodyWindow: PopupWindow = PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT)
    private val overlayBinding: LayoutTooltipOverlayBinding =
        LayoutTooltipOverlayBinding.inflate(LayoutInflater.from(context), null, false)
    private val overlayWindow: PopupWindow =
        PopupWindow(overlayBinding.root, MATCH_PARENT, MATCH_PARENT)

    interface OnTooltipClickListener {
        /**
         * Notifies when the tooltip is clicked.
         * @param v The view that represents the tooltip that got clicked.
         */
        fun onTooltipClicked(v: View)

    }

    interface OnTooltipDismissListener {
        /**
         * Notifies when the tooltip is dismissed.
         */
        fun onTooltipDismiss()

    }

    class Builder(private val context: Context) {
        var marginLeft: Int = 0

        /**
         * Int.MIN_VALUE marks width as unset. The measured content width is used instead.
         */
        var width: Int = Int.MIN_VALUE

        /**
         * This value is in pixels. setMaxWidth takes dp.
         */
        var maxWidth: Int = context.screenWidth

        /**
         * A ratio of the display width. 0 means unused; any other value overrides width.
         */
        var widthRatio: Float = 0f

        var marginTop: Int = 0

        /**
         * Int.MIN_VALUE marks height as unset. The measured container height is used instead.
         */
        var height: Int = Int.MIN_VALUE

        var marginRight: Int = 0

        var marginBottom: Int = 0

        var paddingLeft: Int = 0

        var paddingTop: Int = 0

        var paddingRight: Int = 0

        var paddingBottom: Int = 0

        var arrowWidth: Int = context.dpToPx(12f).toInt()

        var arrowHeight: Int = context.dpToPx(12f).toInt()

        var arrowSize: Int = context.dpToPx(12f).toInt()

        var cornerRadius: Float = context.dpToPx(5f)

        var elevation: Float = context.dpToPx(2f)

        @ColorInt
        var backgroundColor: Int =
            ContextCompat.getColor(context, R.color.bg_default_elevated)

        var backgroundDrawable: Drawable? = null

        var text: CharSequence = ""

        @ColorInt
        var textColor: Int = ContextCompat.getColor(context, R.color.label_on_bg_primary)

        /**
         * Passed straight to TextView.textSize, so the value is in sp and is not converted like
         * the other sizes.
         */
        var textSize: Float = 12f

        var textGravity: Int = Gravity.CENTER

        var lineSpacing: Float = 0f

        @ColorInt
        var overlayColor: Int = 0

        var overlayAnchorPadding: Float = 0f

        var overlayShape: TooltipOverlayShape = TooltipOverlayOval

        var arrowOrientation: TooltipArrowOrientation = BOTTOM

        /**
         * Determines whether to show the overlay.
         */
        var isVisibleOverlay: Boolean = false

        /**
         * For those who want to get a specific click event on tooltip.
         */
        var onTooltipClickListener: OnTooltipClickListener? = null

        /**
         * For those who want to get a specific dismiss event on tooltip.
         */
        var onTooltipDismissListener: OnTooltipDismissListener? = null

        /**
         * Whether the tooltip window is focusable.
         */
        var isFocusable: Boolean = true

        /**
         * if false, the tooltip can't be dismiss by touching the area outside.
         */
        var dismissWhenTouchOutside: Boolean = true

        /**
         * Whether the layout is right-to-left; the tooltip is then placed at a fixed X offset.
         */
        var isRtlLayout: Boolean = false

        /**
         * Lifecycle that closes the tooltip when it is paused or destroyed.
         */
        var lifecycleOwner: LifecycleOwner? = null

        /**
         * Dimension setters take dp and store pixels. Ratios, colours, textSize and
         * overlayAnchorPadding are stored as given.
         */
        fun setWidth(width: Float): Builder {
            this.width = context.dpToPx(width).toInt()

            return this
        }

        fun setMaxWidth(maxWidth: Float): Builder {
            this.maxWidth = context.dpToPx(maxWidth).toInt()

            return this
        }

        fun setWidthRatio(widthRatio: Float): Builder {
            this.widthRatio = widthRatio

            return this
        }

        fun setHeight(height: Float): Builder {
            this.height = context.dpToPx(height).toInt()

            return this
        }

        fun setPadding(padding: Float): Builder {
            this.paddingLeft = context.dpToPx(padding).toInt()

            this.paddingTop = context.dpToPx(padding).toInt()

            this.paddingRight = context.dpToPx(padding).toInt()

            this.paddingBottom = context.dpToPx(padding).toInt()

            return this
        }

        fun setPaddingLeft(paddingLeft: Float): Builder {
            this.paddingLeft = context.dpToPx(paddingLeft).toInt()

            return this
        }

        fun setPaddingTop(paddingTop: Float): Builder {
            this.paddingTop = context.dpToPx(paddingTop).toInt()

            return this
        }

        fun setPaddingRight(paddingRight: Float): Builder {
            this.paddingRight = context.dpToPx(paddingRight).toInt()

            return this
        }

        fun setPaddingBottom(paddingBottom: Float): Builder {
            this.paddingBottom = context.dpToPx(paddingBottom).toInt()

            return this
        }

        fun setPaddingHorizontal(padding: Float): Builder {
            this.paddingLeft = context.dpToPx(padding).toInt()

            this.paddingRight = context.dpToPx(padding).toInt()

            return this
        }

        fun setPaddingVertical(padding: Float): Builder {
            this.paddingTop = context.dpToPx(padding).toInt()

            this.paddingBottom = context.dpToPx(padding).toInt()

            return this
        }


        fun setMargin(margin: Float): Builder {
            this.marginLeft = context.dpToPx(margin).toInt()

            this.marginTop = context.dpToPx(margin).toInt()

            this.marginRight = context.dpToPx(margin).toInt()

            this.marginBottom = context.dpToPx(margin).toInt()

            return this
        }

        fun setMarginLeft(marginLeft: Float): Builder {
            this.marginLeft = context.dpToPx(marginLeft).toInt()

            return this
        }

        fun setMarginTop(marginTop: Float): Builder {
            this.marginTop = context.dpToPx(marginTop).toInt()

            return this
        }

        fun setMarginRight(marginRight: Float): Builder {
            this.marginRight = context.dpToPx(marginRight).toInt()

            return this
        }

        fun setMarginBottom(marginBottom: Float): Builder {
            this.marginBottom = context.dpToPx(marginBottom).toInt()

            return this
        }

        fun setCornerRadius(cornerRadius: Float): Builder {
            this.cornerRadius = context.dpToPx(cornerRadius)

            return this
        }

        fun setElevation(elevation: Float): Builder {
            this.elevation = context.dpToPx(elevation)

            return this
        }

        fun setLayoutRtl(isLayoutRtl: Boolean): Builder {
            this.isRtlLayout = isLayoutRtl

            return this
        }

        fun setBackgroundDrawable(backgroundDrawable: Drawable): Builder {
            this.backgroundDrawable = backgroundDrawable

            return this
        }

        fun setBackgroundColor(@ColorInt backgroundColor: Int): Builder {
            this.backgroundColor = backgroundColor

            return this
        }

        fun setText(text: CharSequence): Builder {
            this.text = text

            return this
        }

        fun setTextColor(@ColorInt textColor: Int): Builder {
            this.textColor = textColor

            return this
        }

        fun setTextSize(textSize: Float): Builder {
            this.textSize = textSize

            return this
        }

        fun setTextGravity(textGravity: Int): Builder {
            this.textGravity = textGravity

            return this
        }

        /**
         * Stored in pixels and passed as the extra spacing to TextView.setLineSpacing, with a
         * multiplier of 1.
         */
        fun setLineSpacing(lineSpacing: Float): Builder {
            this.lineSpacing = context.dpToPx(lineSpacing)

            return this
        }


        fun setArrowOrientation(arrowOrientation: TooltipArrowOrientation): Builder {
            this.arrowOrientation = arrowOrientation

            return this
        }

        fun setArrowSize(arrowSize: Float): Builder {
            this.arrowSize = context.dpToPx(arrowSize).toInt()

            return this
        }

        fun setArrowWidth(arrowWidth: Float): Builder {
            this.arrowWidth = context.dpToPx(arrowWidth).toInt()

            return this
        }

        fun setArrowHeight(arrowHeight: Float): Builder {
            this.arrowHeight = context.dpToPx(arrowHeight).toInt()

            return this
        }

        fun setIsVisibleOverlay(isOverlay: Boolean): Builder {
            this.isVisibleOverlay = isOverlay

            return this
        }

        fun setOverlayColor(@ColorInt overlayColor: Int): Builder {
            this.overlayColor = overlayColor

            return this
        }

        fun setOverlayAnchorPadding(overlayAnchorPadding: Float): Builder {
            this.overlayAnchorPadding = overlayAnchorPadding

            return this
        }

        fun setOverlayShape(overlayShape: TooltipOverlayShape): Builder {
            this.overlayShape = overlayShape

            return this
        }

        fun setFocusable(isFocusable: Boolean): Builder {
            this.isFocusable = isFocusable

            return this
        }

        fun setOnTooltipClickListener(onTooltipClickListener: OnTooltipClickListener): Builder {
            this.onTooltipClickListener = onTooltipClickListener

            return this
        }

        fun setDismissWhenTouchOutside(isDismissWhenTouchOutside: Boolean): Builder {
            this.dismissWhenTouchOutside = isDismissWhenTouchOutside

            // Turning outside dismissal off also turns focus off. Turning it back on does not
            // restore focus.
            if (!isDismissWhenTouchOutside) {
                setFocusable(isDismissWhenTouchOutside)
            }

            return this
        }

        fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): Builder {
            this.lifecycleOwner = lifecycleOwner

            return this
        }

        fun build(): Tooltip {
            return Tooltip(
                context,
                this
            )
        }
    }

    abstract class Factory {
        abstract fun create(
            context: Context,
            text: String,
            isLayoutRtl: Boolean,
            lifecycleOwner: LifecycleOwner?
        ): Tooltip
    }

    /**
     * Closes the tooltip when the lifecycle is paused or destroyed.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // Pausing closes the tooltip too, so it does not stay on screen over a page that is
            // leaving the foreground.
            Lifecycle.Event.ON_PAUSE -> {
                onDestroy()
            }

            Lifecycle.Event.ON_DESTROY -> {
                onDestroy()
            }

            else -> {}
        }
    }

    init {
        createByBuilder()
    }

    /**
     * Every init step reads only builder values. initText and initContent run again on each show,
     * after measuring.
     */
    private fun createByBuilder() {
        initBackground()
        initRoot()
        initTooltipWindow()
        initText()
        initContent()
        initOverlay()
        initListeners()

        // When no owner is given, a context that is itself a LifecycleOwner is used, and the
        // builder records it as the owner.
        if (builder.lifecycleOwner == null && context is LifecycleOwner) {
            builder.setLifecycleOwner(context)
            context.lifecycle.addObserver(this)
        } else {
            builder.lifecycleOwner?.lifecycle?.addObserver(this)
        }
    }

    private fun initBackground() {
        with(binding.tooltipCard) {
            radius = builder.cornerRadius

            elevation = builder.elevation

            // A supplied backgroundDrawable replaces the default. The default is a
            // GradientDrawable in backgroundColor with the builder's corner radius.
            background = builder.backgroundDrawable ?: GradientDrawable()
                .apply {
                    setColor(builder.backgroundColor)
                    cornerRadius = builder.cornerRadius
                }

            setPadding(
                builder.paddingLeft,
                builder.paddingTop,
                builder.paddingRight,
                builder.paddingBottom
            )
        }
    }

    private fun initRoot() {
        (binding.wrapper.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                setMargins(
                    builder.marginLeft,
                    builder.marginTop,
                    builder.marginRight,
                    builder.marginBottom
                )
            }
    }

    private fun initTooltipWindow() {
        with(bodyWindow) {
            isOutsideTouchable = true
            isFocusable = (builder.isFocusable)
            // The transparent drawable gives the window no visible background of its own, so only
            // the card and arrow are drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = builder.elevation

            // If you click on it in the area around the tooltip, option if dismiss()
            setTouchInterceptor(
                OnTouchListener { _, event ->
                    // If touch outside, close window
                    if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        // With dismissWhenTouchOutside off, outside touches are still consumed, so
                        // they never reach the window's own outside handling.
                        if (builder.dismissWhenTouchOutside) {
                            dismiss()
                        }

                        return@OnTouchListener true
                    }

                    return@OnTouchListener false
                }
            )
        }
    }

    private fun initOverlay() {
        if (builder.isVisibleOverlay) {
            with(overlayBinding.overlayView) {
                overlayBinding.overlayView.setOverlayColor(builder.overlayColor)
                overlayBinding.overlayView.setOverlayAnchorPadding(builder.overlayAnchorPadding)
                overlayBinding.overlayView.setTooltipOverlayShape(builder.overlayShape)
            }

            with(overlayWindow) {
                // With clipping off, the overlay window may extend past the screen bounds, so it
                // can cover the whole display.
                isClippingEnabled = false
            }
        }
    }

    private fun initListeners() {
        setOnTooltipClickListener(builder.onTooltipClickListener)
        setOnTooltipDismissListener(builder.onTooltipDismissListener)
    }

    /**
     * Register an callback to be invoked when this tooltip is clicked.
     *
     * @param listener The callback that will run
     */
    private fun setOnTooltipClickListener(listener: OnTooltipClickListener?) {
        // A tap anywhere on the wrapper closes the tooltip after notifying the listener, even when
        // no listener is set.
        binding.wrapper.setOnClickListener {
            listener?.onTooltipClicked(it)

            // If you click on a tooltips part, it closes
            dismiss()
        }
    }

    private fun setOnTooltipDismissListener(listener: OnTooltipDismissListener?) {
        // Any close of the body window, including one by the system, runs dismiss() so isShowing
        // is reset and the overlay closes too. When dismiss() started the close, the nested call
        // finds isShowing already false and does nothing. The listener is notified after that.
        bodyWindow.setOnDismissListener {
            dismiss()

            listener?.onTooltipDismiss()
        }
    }

    /**
     * Show a tooltip like as the method [PopupWindow.showAsDropDown]. Just the anchor is required.
     * @param anchor The view on which to pin the tooltip.
     */
    fun show(
        anchor: View
    ) {
        // Posting to the anchor defers the work until the anchor has been laid out, so its
        // measuredWidth and measuredHeight are set when the offsets are computed.
        anchor.post {
            // A second call while showing, or a call from a finishing Activity, does not measure
            // again; it closes both windows instead, so no window is added for a finishing
            // Activity.
            if (!isShowing && !(context is Activity && context.isFinishing)) {
                isShowing = true

                // Order matters here. initText sets the text's maxWidth first, then the container
                // is measured to get the window size. Only after that does the text switch to
                // MATCH_PARENT so it fills the measured window.
                initText()

                binding.container.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )

                // The width and height use the same rules as the offset computation below, so the
                // window and its placement agree.
                bodyWindow.width = getMeasuredTooltipWidth()

                bodyWindow.height = getMeasuredTooltipHeight()

                binding.tvText.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                initArrow(anchor)

                initContent()

                showOverlayWindow(anchor)
            } else {
                onDestroy()
                return@post
            }

            // The window is shown only after the branch above has prepared it. Without a
            // RTL layout, the X offset centres the tooltip on the anchor: an anchor 100 px wide
            // and a tooltip 200 px wide give 50 - 100 = -50. showAsDropDown starts below the
            // anchor, so the Y offset lifts it by the tooltip height plus half the anchor height:
            // a tooltip 80 px high over an anchor 40 px high gives -100, which puts the tooltip's
            // bottom edge at the anchor's vertical middle.
            bodyWindow.showAsDropDown(
                anchor,
                // Centered on the anchor, or at a fixed X offset in an RTL layout.
                if (builder.isRtlLayout.not()) {
                    anchor.measuredWidth / 2 - (this@Tooltip.getMeasuredTooltipWidth() / 2)
                } else {
                    // In a RTL layout the tooltip is not centred. It is placed 10 px from the
                    // anchor's left edge.
                    10
                },
                (-this@Tooltip.getMeasuredTooltipHeight() - anchor.measuredHeight / 2)
            )
        }
    }

    fun showAlignTop(anchor: View, xOff: Int = 0, yOff: Int = 0) {
        anchor.post {
            if (!isShowing && !(context is Activity && context.isFinishing)) {
                isShowing = true

                initText()

                binding.container.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )

                bodyWindow.width = getMeasuredTooltipWidth()

                bodyWindow.height = getMeasuredTooltipHeight()

                binding.tvText.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                initArrow(anchor)

                initContent()

                showOverlayWindow(anchor)
            } else {
                onDestroy()
                return@post
            }

            bodyWindow.showAsDropDown(
                anchor,
                // Centered on the anchor, or at a fixed X offset in an RTL layout.
                if (builder.isRtlLayout.not()) {
                    anchor.measuredWidth / 2 - (this@Tooltip.getMeasuredTooltipWidth() / 2) + xOff
                } else {
                    10
                },
                (-this@Tooltip.getMeasuredTooltipHeight() - anchor.measuredHeight + yOff)
            )
        }
    }

    fun showAlignBottom(anchor: View, xOff: Int = 0, yOff: Int = 0) {
        anchor.post {
            if (!isShowing && !(context is Activity && context.isFinishing)) {
                isShowing = true

                initText()

                binding.container.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )

                bodyWindow.width = getMeasuredTooltipWidth()

                bodyWindow.height = getMeasuredTooltipHeight()

                binding.tvText.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                initArrow(anchor)

                initContent()

                showOverlayWindow(anchor)
            } else {
                onDestroy()
                return@post
            }

            bodyWindow.showAsDropDown(
                anchor,
                // Centered on the anchor, or at a fixed X offset in an RTL layout.
                if (builder.isRtlLayout.not()) {
                    anchor.measuredWidth / 2 - (this@Tooltip.getMeasuredTooltipWidth() / 2) + xOff
                } else {
                    10
                },
                yOff
            )
        }
    }

    fun showAlignRight(anchor: View, xOff: Int = 0, yOff: Int = 0) {
        anchor.post {
            if (!isShowing && !(context is Activity && context.isFinishing)) {
                isShowing = true

                initText()

                binding.container.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )

                bodyWindow.width = getMeasuredTooltipWidth()

                bodyWindow.height = getMeasuredTooltipHeight()

                binding.tvText.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                initArrow(anchor)

                initContent()

                showOverlayWindow(anchor)
            } else {
                onDestroy()
                return@post
            }

            bodyWindow.showAsDropDown(
                anchor,
                anchor.measuredWidth + xOff,
                (-(this@Tooltip.getMeasuredTooltipHeight() / 2) - anchor.measuredHeight / 2) + yOff
            )
        }
    }

    fun showAlignLeft(anchor: View, xOff: Int = 0, yOff: Int = 0) {
        anchor.post {
            if (!isShowing && !(context is Activity && context.isFinishing)) {
                isShowing = true

                initText()

                binding.container.measure(
                    MeasureSpec.UNSPECIFIED,
                    MeasureSpec.UNSPECIFIED
                )

                bodyWindow.width = getMeasuredTooltipWidth()

                bodyWindow.height = getMeasuredTooltipHeight()

                binding.tvText.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                initArrow(anchor)

                initContent()

                showOverlayWindow(anchor)
            } else {
                onDestroy()
                return@post
            }

            bodyWindow.showAsDropDown(
                anchor,
                (-this@Tooltip.getMeasuredTooltipWidth()) + xOff,
                (-(this@Tooltip.getMeasuredTooltipHeight() / 2) - anchor.measuredHeight / 2) + yOff
            )
        }
    }

    /**
     * Dismisses the tooltip window.
     */
    fun dismiss() {
        // isShowing makes repeated calls harmless and is what lets a later show call go ahead.
        if (isShowing) {
            isShowing = false

            builder.lifecycleOwner?.lifecycle?.removeObserver(this)

            bodyWindow.dismiss()

            overlayWindow.dismiss()
        }
    }

    /**
     * Closes both windows regardless of whether the tooltip is showing.
     */
    fun onDestroy() {
        // Unlike dismiss(), this closes both windows without checking isShowing.
        builder.lifecycleOwner?.lifecycle?.removeObserver(this)

        overlayWindow.dismiss()

        bodyWindow.dismiss()
    }

    /**
     * Applies the builder's text settings to the tooltip text and limits its width.
     */
    private fun initText() {
        with(binding.tvText) {
            this.text = builder.text
            this.textSize = builder.textSize
            this.setTextColor(builder.textColor)
            setLineSpacing(builder.lineSpacing, 1.0f)
        }

        val rootView = binding.tooltipCard

        measureTextWidth(binding.tvText, rootView)
    }

    private fun measureTextWidth(textView: TextView, rootView: View) {
        // Unspecified measure specs let the text take its natural single-line width. That width is
        // then capped as maxWidth, so longer text wraps.
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        val displaySize = context.displaySize()

        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(displaySize.y, MeasureSpec.UNSPECIFIED)

        textView.measure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = textView.measuredWidth

        textView.maxWidth = getMeasuredTextWidth(measuredWidth, rootView)
    }

    /**
     * The width value of the tooltip text
     *
     * @param measuredWidth
     * @param rootView
     *
     * @return width value
     */
    private fun getMeasuredTextWidth(measuredWidth: Int, rootView: View): Int {
        val screenWidth: Int = this@Tooltip.context.displaySize().x

        val offset = rootView.paddingLeft +
                rootView.paddingRight +
                builder.marginRight +
                builder.marginLeft +
                builder.arrowWidth * 2

        // Example: a screen 1080 px wide, card padding 20 + 20, no margins and arrowWidth 36 give
        // offset 40 + 72 = 112 and expectedWidth 968. A measured text width of 500 stays 500 and
        // 1200 becomes 968. A widthRatio of 0.5 gives 540 - 112 = 428.
        val expectedWidth = screenWidth - offset

        // widthRatio takes priority over width. A width of Int.MIN_VALUE means no width was set.
        return if (builder.widthRatio == 0f) {
            // No width, or a width larger than the screen
            if (builder.width == Int.MIN_VALUE || builder.width > screenWidth) {
                if (measuredWidth < expectedWidth) {
                    measuredWidth
                } else {
                    expectedWidth
                }
            } else {
                // Value for width only
                builder.width - offset
            }
        } else {
            // Value for widthRatio, combine with margin or padding
            (screenWidth * builder.widthRatio).toInt() - offset
        }
    }

    /**
     * The width value of the tooltip
     *
     * @return width value
     */
    private fun getMeasuredTooltipWidth(): Int {
        val screenWidth: Int = this@Tooltip.context.displaySize().x

        // Same priority as the text width: widthRatio, then an explicit width capped at the screen
        // width, then the measured root width clamped to 0..maxWidth.
        return if (builder.widthRatio == 0f) {
            if (builder.width != Int.MIN_VALUE) {
                if (builder.width > screenWidth) {
                    screenWidth
                } else {
                    builder.width
                }
            } else {
                with(binding.root) {
                    measuredWidth.coerceIn(
                        0,
                        builder.maxWidth
                    )
                }
            }
        } else {
            (screenWidth * builder.widthRatio).toInt()
        }
    }

    /**
     * The height value of the tooltip
     *
     * @return height value
     */
    private fun getMeasuredTooltipHeight(): Int {
        // An unset height (Int.MIN_VALUE) falls back to the container's measured height, so the
        // container must be measured before this is called.
        return if (builder.height != Int.MIN_VALUE) {
            builder.height
        } else {
            with(binding.container) {
                measuredHeight
            }
        }
    }

    /**
     * Fill initial arrow layout parameters.
     * @param anchor the anchored view.
     */
    private fun initArrow(
        anchor: View
    ) {
        binding.arrow.apply {
            layoutParams = FrameLayout.LayoutParams(builder.arrowWidth, builder.arrowHeight)

            // The arrow is always tinted with backgroundColor, even when a backgroundDrawable is
            // used for the card.
            imageTintList = ColorStateList.valueOf(builder.backgroundColor)
        }

        // Need to modify since the view size is only available after it is visible.
        binding.tooltipCard.post {
            // The arrow's position depends on the card's laid-out x, y, width and height, which is
            // why this runs in a post on the card.
            when (builder.arrowOrientation) {
                BOTTOM -> {
                    with(binding.arrow) {
                        rotation = 180f

                        x = getArrowConstraintPositionX(anchor)

                        // The arrow overlaps the card by one pixel on each side so no gap shows
                        // where they meet. The arrow image points up at rotation 0, so each
                        // orientation rotates it to face away from the card.
                        y =
                            binding.tooltipCard.y + binding.tooltipCard.height - 1
                    }
                }

                TOP -> {
                    with(binding.arrow) {
                        rotation = 0f

                        x = getArrowConstraintPositionX(anchor)

                        // Places the arrow directly above the card, overlapping it by one pixel.
                        y = binding.tooltipCard.y - builder.arrowHeight + 1
                    }
                }

                LEFT -> {
                    with(binding.arrow) {
                        rotation = -90f

                        // Places the arrow directly to the left of the card, overlapping it by one
                        // pixel.
                        x = binding.tooltipCard.x - builder.arrowWidth + 1

                        y =
                            getArrowConstraintPositionY(anchor)
                    }
                }

                RIGHT -> {
                    with(binding.arrow) {
                        rotation = 90f

                        // Places the arrow directly to the right of the card, overlapping it by
                        // one pixel.
                        x = binding.tooltipCard.x + binding.tooltipCard.width - 1

                        y =
                            getArrowConstraintPositionY(anchor)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Get X position of an arrow or tooltipDrawable to be aligned to anchorView center.
     * @param anchor The view on which to pin the tooltip.
     * @return X position current arrow.
     */
    private fun getArrowConstraintPositionX(anchor: View): Float {
        val xOfContent: Int = binding.content.getViewPointOnScreen().x

        val xOfAnchor: Int = anchor.getViewPointOnScreen().x

        val measuredTooltipWidth = getMeasuredTooltipWidth()

        // Set X position near the start of tooltip
        val arrowXLeftPos = builder.arrowWidth * 2.5f

        // Set X position to end of tooltip (remove width of arrow and minus margin)
        val arrowXRightPos =
            (measuredTooltipWidth - arrowXLeftPos) -
                    builder.marginRight -
                    builder.marginLeft

        // Half of the arrow width
        val margin = builder.arrowWidth / 2f

        // Example: arrowWidth 36 gives a left position of 90, and a tooltip 600 px wide with no
        // margins gives a right position of 510. An anchor at x 300 and 100 px wide over content
        // at x 200 gives 50 + 100 - 18 = 132. That lies between 72 and 528, so the arrow sits at
        // 132 and points at the anchor's centre. Values within two arrow widths of either edge
        // snap to the left or right position.
        return if (anchor.width + xOfAnchor < xOfContent) {
            // anchorView is before the tooltip
            arrowXLeftPos
        } else if (xOfContent + measuredTooltipWidth < xOfAnchor) {
            // anchorView is after the tooltip
            arrowXRightPos
        } else {
            // anchorView is within the possible range of display of tooltips
            // minus margin to align arrow to middle of anchorView
            // subtract currentX coordinate since startX coordinate of anchorView maybe more all tooltip
            // (because tooltip is limited on screen)
            val arrowXPos =
                (anchor.width * 0.5f + (xOfAnchor - xOfContent)) - margin

            if (arrowXPos <= builder.arrowWidth * 2) {
                arrowXLeftPos
            } else if (arrowXPos > measuredTooltipWidth - (builder.arrowWidth * 2)) {
                arrowXRightPos
            } else {
                arrowXPos
            }
        }
    }

    /**
     * Get Y position of an arrow or tooltipDrawable to be aligned to anchorView center.
     * @param anchor The view on which to pin the tooltip.
     * @return Y position current arrow.
     */

    private fun getArrowConstraintPositionY(anchor: View): Float {
        val yOffsetOfContent: Int = binding.content.getViewPointOnScreen().y

        val yOffsetOfAnchor: Int = anchor.getViewPointOnScreen().y

        val measuredTooltipHeight = getMeasuredTooltipHeight()

        // Set Y position near the top of tooltip
        val arrowYTopPos = builder.arrowHeight * 2.5f

        // Set Y position to end of tooltip (remove height of arrow and minus margin)
        val arrowYBottomPos =
            (measuredTooltipHeight - arrowYTopPos) -
                    builder.marginTop -
                    builder.marginBottom

        // Half of the arrow height
        val margin = builder.arrowHeight / 2

        // Same clamping as the X position, along the vertical axis. Here margin uses integer
        // division, so an odd arrowHeight loses half a pixel.
        return if (anchor.height + yOffsetOfAnchor < yOffsetOfContent) {
            // anchorView is above the tooltip
            arrowYTopPos
        } else if (yOffsetOfContent + measuredTooltipHeight < yOffsetOfAnchor) {
            // anchorView is below the tooltip
            arrowYBottomPos
        } else {
            // anchorView is within the possible range of display of tooltips
            // minus margin to align arrow to middle of anchorView
            // subtract currentY coordinate since startY coordinate of anchorView maybe more all tooltip
            // (because tooltip is limited on screen)
            val arrowYPos =
                (anchor.height * 0.5f + (yOffsetOfAnchor - yOffsetOfContent)) - margin

            if (arrowYPos <= builder.arrowHeight * 2) {
                arrowYTopPos
            } else if (arrowYPos > measuredTooltipHeight - (builder.arrowHeight * 2)) {
                arrowYBottomPos
            } else {
                arrowYPos
            }
        }
    }

    /**
     * Fill initial layout parameters for tooltip content.
     */
    private fun initContent() {
        // Padding leaves room for the arrow and the elevation around the tooltip card
        val widthDiff = builder.arrowWidth - 1
        // The paddings are the arrow size minus the one pixel the arrow overlaps the card. The
        // bottom padding takes the larger of the arrow gap and the elevation, so there is room for
        // both.
        val heightDiff = builder.arrowHeight - 1
        val elevationPadding = builder.elevation.toInt()
        val content: FrameLayout = binding.content
        when (builder.arrowOrientation) {
            BOTTOM -> {
                content.setPadding(
                    elevationPadding,
                    heightDiff,
                    elevationPadding,
                    max(heightDiff, elevationPadding)
                )
            }

            TOP -> {
                content.setPadding(
                    elevationPadding,
                    heightDiff,
                    elevationPadding,
                    max(heightDiff, elevationPadding)
                )
            }

            LEFT -> {
                content.setPadding(widthDiff, elevationPadding, widthDiff, elevationPadding)
            }

            RIGHT -> {
                content.setPadding(widthDiff, elevationPadding, widthDiff, elevationPadding)
            }

            else -> {}
        }
    }

    /**
     * Shows a tooltip on the overlay window.
     *
     * @param anchor The view on which to pin the tooltip.
     */
    private fun showOverlayWindow(
        anchor: View
    ) {
        builder.lifecycleOwner?.lifecycle?.addObserver(this)

        if (builder.isVisibleOverlay) {
            // The overlay only shows when isVisibleOverlay is set. It receives the anchor before
            // the window is shown at the centre of the anchor's window.
            overlayBinding.overlayView.setAnchorView(anchor)

            // Show overlay window
            overlayWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        }
    }
}
