/*
 * A spinner-based point picker with a circle indicator laid over it. init builds the spinner, plus
 * a centered container that holds the circle image and a hidden recommend label.
 * setAdapterByStatus picks an adapter from ZeroPointMode and installs it on the spinner. The
 * SERVER_RECOMMENDED mode needs setPointSpec called first. The selected point count is always
 * resolved by asking the current adapter for the points at a spinner position.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torberex.app.R
import com.torberex.app.adapter.ServerRecommendedPointAdapter
import com.torberex.app.adapter.StatusPointAdapter
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.util.ColorResolver
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.PointSpec
import points.PointSelectMode
import points.PointSelectMode.ZeroPointMode
import points.PointSelectSpinner

class PointSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onPointSelected(points: Int)
    }

    private val spinner: PointSelectSpinner
    private val recommendLabel: TextView
    /**
     * Set only through setPointSpec. It must be non-null before
     * setAdapterByStatus(SERVER_RECOMMENDED).
     */
    private var recommendedPointSpec: PointSpec? = null
    /**
     * Used for point lookups. setAdapter only stores it, while setAdapterByStatus also hands it to
     * the spinner, so the two can diverge.
     */
    private var adapter: PointSelectMode? = null

    /**
     * Throws IllegalStateException unless the current adapter is a ServerRecommendedPointAdapter.
     */
    val requestPointWhenFreeRequest: Int
        get() {
            val serverRecommendedPointAdapter = adapter
            if (serverRecommendedPointAdapter !is ServerRecommendedPointAdapter) throw IllegalStateException("Only ServerRecommendedPointAdapter should call this method")
            return serverRecommendedPointAdapter.requestPointWhenFree()
        }

    val recommendedPoints: PointSpec?
        get() = recommendedPointSpec

    fun getAdapter(): PointSelectMode? {
        return adapter
    }

    fun setAdapter(adapter: PointSelectMode?) {
        this.adapter = adapter
    }

    /**
     * Returns 0 when no adapter has been set.
     */
    fun getSelectedPoints(): Int {
        return adapter?.getPoints(spinner.selectedItemPosition) ?: 0
    }

    fun setAdapterByStatus(status: ZeroPointMode) {
        spinner.reset()
        adapter = when (status) {
            ZeroPointMode.NORMAL, ZeroPointMode.ZERO, ZeroPointMode.FREE -> StatusPointAdapter(status)
            // The !! throws if setPointSpec was never called.
            ZeroPointMode.SERVER_RECOMMENDED -> ServerRecommendedPointAdapter(recommendedPointSpec!!).also {
                if (UserCache.info.isCommonUser()) {
                    it.setCommonUser(true)
                }
            }
        }
        spinner.adapter = adapter
    }

    /**
     * Ignored when no adapter is set. The points are mapped to a position by the adapter.
     */
    fun setDefaultPoints(points: Int) {
        adapter?.let {
            spinner.setSelection(it.positionOf(points))
        }
    }

    fun setListener(listener: Listener) {
        // Passes to the same spinner setter as setOnItemSelectedListener, so the later of the two
        // calls replaces the earlier.
        spinner.setOnItemSelectedListener(ItemSelectListener(listener, this))
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        spinner.setOnItemSelectedListener(DelegatingItemSelectedListener(listener))
    }

    fun setPointSpec(pointSpec: PointSpec) {
        recommendedPointSpec = pointSpec
    }

    /**
     * A null listener is allowed, and events are then dropped.
     */
    private class DelegatingItemSelectedListener(private val listener: OnItemSelectedListener?) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            listener?.onItemSelected(parent, view, position, id)
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            listener?.onNothingSelected(parent)
        }
    }

    /**
     * Reads the adapter at event time, so positions map through whichever adapter is current, or
     * to 0 when there is none.
     */
    private class ItemSelectListener(private val listener: Listener, private val pointSelectView: PointSelectView) : OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val points = pointSelectView.getAdapter()?.getPoints(position) ?: 0
            listener.onPointSelected(points)
        }

        /**
         * A cleared selection is not reported to the Listener.
         */
        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * The init block runs after the property initializers above, and it assigns spinner and
     * recommendLabel.
     */
    init {
        val padding = context.resources.getDimensionPixelSize(R.dimen.space_16)
        val paddingSmall = context.resources.getDimensionPixelSize(R.dimen.space_8)
        val point_circle_size = context.resources.getDimensionPixelSize(R.dimen.point_circle_size)
        // The view is full width and exactly one circle tall.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, point_circle_size)
        spinner = PointSelectSpinner(context)
        spinner.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL)
        addView(spinner)

        val pointIndicatorContainer = FrameLayout(context)
        // The container width is the circle plus space_16 on each side. For example, a 40px circle
        // with 16px spacing gives 72px.
        pointIndicatorContainer.layoutParams = LayoutParams(point_circle_size + padding * 2, point_circle_size, Gravity.CENTER_HORIZONTAL)
        addView(pointIndicatorContainer)

        val circleView = ImageView(context)
        circleView.layoutParams = LayoutParams(point_circle_size, point_circle_size, Gravity.CENTER_HORIZONTAL)
        circleView.setScaleType(ImageView.ScaleType.CENTER)
        circleView.setImageResource(R.drawable.circle_points)
        pointIndicatorContainer.addView(circleView)

        val recommendedPoint = TextView(context)
        // Pins the label to the container's top-right, where it overlaps the circle.
        recommendedPoint.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT or Gravity.TOP)
        recommendedPoint.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall)
        recommendedPoint.setTextColor(ColorResolver.getColor(context, R.color.white))
        // Uses the PX unit because the size is already in pixels, so it is not scaled a second
        // time.
        recommendedPoint.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.font_20).toFloat())
        recommendedPoint.setBackgroundResource(R.drawable.custom_view_torberex_circle)
        recommendedPoint.setText(StringCache.get("cr_recommend"))
        recommendedPoint.visibility = View.GONE
        recommendLabel = recommendedPoint
        pointIndicatorContainer.addView(recommendedPoint)
    }
}
