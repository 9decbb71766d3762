/*
 * Draws a level meter as a right-anchored grid of square dots whose size, spacing and counts come
 * from XML attributes or defaults. On each redraw, which VoiceView schedules when peaks is
 * assigned, the dots in each column light from the bottom up in proportion to the latest peak: red
 * above maxPeak, yellow below minPeak, green otherwise, with unlit dots gray.
 */
package com.torberex.presentation.event.util.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.dpToPx
import com.torberex.design.resource.R as ResourceR

class VoiceDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VoiceView(context, attrs, defStyleAttr) {

    private val colorRed by color(R.color.red_40)

    private val colorYellow by color(R.color.yellow_40)

    private val colorGreen by color(ResourceR.color.event_green)

    private val colorGray by color(R.color.gray_20)

    /**
     * One Paint serves every dot, and its color is reset before each drawRect.
     */
    private val paintBlock by lazy {
        Paint().apply { style = Paint.Style.FILL }
    }

    private val dotSize: Float
    private val dotMargin: Float
    private val countVertical: Int
    private val countHorizontal: Int

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, ResourceR.styleable.VoiceDotView, 0, 0)
        try {
            dotSize = typedArray.getDimension(ResourceR.styleable.VoiceDotView_dot_size, context.dpToPx(5f))
            dotMargin = typedArray.getDimension(ResourceR.styleable.VoiceDotView_dot_margin, context.dpToPx(1f))
            countVertical = typedArray.getInt(ResourceR.styleable.VoiceDotView_dot_count_vertical, 7)
            countHorizontal = typedArray.getInt(ResourceR.styleable.VoiceDotView_dot_count_horizontal, 4)
        } finally {
            typedArray.recycle()
        }

        // In the layout editor the view starts from an empty list, which renders an all-gray grid.
        if (isInEditMode) {
            peaks = arrayListOf()
        }
    }

    /**
     * Ignores the parent's measure specs. With the defaults of 4 columns, 7 rows, 5dp dots and 1dp
     * margins, the view is 4*6-1 = 23dp wide and 7*6-1 = 41dp tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            (countHorizontal * (dotSize + dotMargin) - dotMargin).toInt(),
            (countVertical * (dotSize + dotMargin) - dotMargin).toInt()
        )
    }

    override fun render(canvas: Canvas) {
        val recentPack = peaks.lastIndex
        // A dot with code c lights when the peak exceeds c*part. With 7 rows and a peak of 0.5,
        // codes 0 to 3 (up to 0.43) light, so the bottom four dots are colored, while a peak of 0,
        // as for an empty list, lights none.
        val part = 1 / countVertical.toDouble()
        var recentPeak = if (peaks.isEmpty()) 0.0 else peaks.last()

        // Columns are drawn from the right edge towards the left
        for (packIdx in recentPack downTo recentPack - countHorizontal) {
            val recentBarColor = when {
                recentPeak > maxPeak -> {
                    colorRed
                }
                recentPeak < minPeak -> {
                    colorYellow
                }
                else -> {
                    colorGreen
                }
            }
            val packOffset = recentPack - packIdx
            for (blockIdx in 0 until countVertical) {
                // code counts rows from the bottom, so blockIdx 0, the top row, has code
                // countVertical-1.
                val code = countVertical - blockIdx - 1
                val sx = canvas.width - dotSize * (packOffset + 1) - dotMargin * packOffset
                val sy = dotSize * blockIdx + dotMargin * blockIdx

                paintBlock.color = if (recentPeak > part * code) {
                    recentBarColor
                } else {
                    colorGray
                }
                canvas.drawRect(sx, sy, sx + dotSize, sy + dotSize, paintBlock)
            }
        }
    }
}
