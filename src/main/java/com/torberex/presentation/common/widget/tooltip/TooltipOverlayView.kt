/*
 * Dims everything except the anchor. onDraw first fills the whole view with the overlay colour. If
 * an anchor is set, it then finds the anchor's bounds relative to this view from the on-screen
 * positions of both views. It grows those bounds by the padding and erases that area in the chosen
 * shape. Each setter stores its value and calls invalidate, so the setters can run in any order
 * and the next draw uses the latest values.
 */
package com.torberex.presentation.common.widget.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * The dimmed layer behind a tooltip: it fills the window with the overlay colour and leaves a
 * hole of the chosen shape over the anchor view, widened by the anchor padding.
 */
class TooltipOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @ColorInt
    private var overlayColor: Int = Color.TRANSPARENT
    /**
     * Pixels added on every side of the anchor's bounds; for a circle this padding is also added
     * to the radius.
     */
    private var overlayAnchorPadding: Float = 0f
    private var overlayShape: TooltipOverlayShape = TooltipOverlayOval
    private var anchorView: View? = null

    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * CLEAR does not paint a colour; it wipes the pixels already drawn, which turns the hole area
     * back to transparent.
     */
    private val holePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val holeRect = RectF()

    init {
        // A software layer gives the view its own bitmap, so the CLEAR paint wipes only this
        // view's fill and the content below shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setOverlayColor(@ColorInt overlayColor: Int) {
        this.overlayColor = overlayColor
        invalidate()
    }

    fun setOverlayAnchorPadding(overlayAnchorPadding: Float) {
        this.overlayAnchorPadding = overlayAnchorPadding
        invalidate()
    }

    fun setTooltipOverlayShape(overlayShape: TooltipOverlayShape) {
        this.overlayShape = overlayShape
        invalidate()
    }

    fun setAnchorView(anchorView: View) {
        this.anchorView = anchorView
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        overlayPaint.color = overlayColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), overlayPaint)

        // With no anchor, the view is just the plain fill with no hole.
        val anchor = anchorView ?: return
        val anchorLocation = IntArray(2)
        val ownLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        getLocationOnScreen(ownLocation)
        // Subtracting the view's own screen position puts the anchor in this canvas's coordinates:
        // anchor at (100, 400) and overlay at (0, 80) give left 100, top 320, and padding 8 then
        // starts holeRect at (92, 312).
        val left = (anchorLocation[0] - ownLocation[0]).toFloat()
        val top = (anchorLocation[1] - ownLocation[1]).toFloat()
        holeRect.set(
            left - overlayAnchorPadding,
            top - overlayAnchorPadding,
            left + anchor.width + overlayAnchorPadding,
            top + anchor.height + overlayAnchorPadding
        )

        // A circle is centred on the padded bounds with radius shape.radius plus the padding,
        // whatever the anchor's size. A round rect uses radiusPair as its x and y corner radii. An
        // oval is inscribed in holeRect.
        when (val shape = overlayShape) {
            is TooltipOverlayCircle -> canvas.drawCircle(
                holeRect.centerX(),
                holeRect.centerY(),
                shape.radius + overlayAnchorPadding,
                holePaint
            )
            is TooltipOverlayRoundRect -> canvas.drawRoundRect(
                holeRect,
                shape.radiusPair.first,
                shape.radiusPair.second,
                holePaint
            )
            TooltipOverlayOval -> canvas.drawOval(holeRect, holePaint)
            TooltipOverlayRect -> canvas.drawRect(holeRect, holePaint)
        }
    }
}
