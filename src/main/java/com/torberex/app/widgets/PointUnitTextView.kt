/*
 * Renders a point count or a cash price as text on a background drawable. The point overload picks
 * the background from the amount, while the cash overload always uses the price drawable. setText
 * replaces only the text and leaves whatever background is current.
 */
package com.torberex.app.widgets

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import com.torberex.app.AppIds
import com.torberex.app.R

class PointUnitTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class TYPE {
        POINT, CASH
    }

    init {
        inflate(context, R.layout.view_point_unit, this)
    }

    fun updateViews(type: TYPE, point: Int?) {
        setBackgroundResource(getColorByPoint(point))
        // A null point count prints "?" in place of the number, followed by the unit string.
        findViewById<AppCompatTextView>(AppIds.Id.pointUnitTxt).text = "${point ?: "?"} ${resources.getString(R.string.points_unit)}"
    }

    fun updateViews(type: TYPE, cash: Double?) {
        setBackgroundResource(R.drawable.price)
        // Null, zero or negative cash prints "$ ?"; a positive value uses Double's default
        // formatting, so 12.5 gives "$ 12.5".
        findViewById<AppCompatTextView>(AppIds.Id.pointUnitTxt).text = "$ ${cash?.takeIf { it > 0.0 } ?: "?" }"
    }

    fun setText(text: String) {
        findViewById<AppCompatTextView>(AppIds.Id.pointUnitTxt).text = text
    }

    @DrawableRes
    private fun getColorByPoint(point: Int?): Int {
        // The tiers are: null or up to 200 is low, 201 to 500 middle, 501 to 1000 strong, and
        // above 1000 strongest; for example, 500 is middle and 501 is strong.
        return when {
            point != null && point > 200 -> {
                when {
                    point <= 500 -> R.drawable.points_middle
                    point <= 1000 -> R.drawable.points_strong
                    else -> R.drawable.points_strongest
                }
            }
            else -> R.drawable.points_low
        }
    }
}
