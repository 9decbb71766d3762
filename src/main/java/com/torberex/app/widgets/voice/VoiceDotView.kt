/*
 * Draws a grid of square blocks as a level meter anchored to the view's right edge, using peaks,
 * maxPeak and minPeak from BaseBarView. The latest peak decides how many rows light from the
 * bottom and which colour they take; unlit blocks are gray. Block size, gap and grid counts come
 * from XML attributes read once in init, and onMeasure sizes the view from the same values.
 */
package com.torberex.app.widgets.voice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.torberex.app.R
import com.torberex.app.Styleable
import com.torberex.app.ext.bindColor
import com.torberex.app.ext.dpToPx

/**
 * 음성 녹음 시 음성 감지 뷰
 */
class VoiceDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBarView(context, attrs, defStyleAttr) {

    private val colorRed by bindColor(R.color.red_40)
    private val colorYellow by bindColor(R.color.yellow_40)
    private val colorGreen by bindColor(R.color.event_green)
    private val colorGray by bindColor(R.color.gray_20)

    private val paintBlock by lazy {
        Paint().apply {
            style = Paint.Style.FILL
        }
    }
    private val blockSize: Float
    private val gap: Float
    private val rowCount: Int
    private val columnCount: Int

    init {
        // The TypedArray is recycled in finally even if a read throws. Indices 3, 2, 1 and 0 give
        // block size, gap, row count and column count, with defaults of 5 dp, 1 dp, 7 and 4.
        val array = context.theme.obtainStyledAttributes(attrs, Styleable.VoiceDotView, 0, 0)
        try {
            blockSize = array.getDimension(3, dpToPx(5f))
            gap = array.getDimension(2, dpToPx(1f))
            rowCount = array.getInt(1, 7)
            columnCount = array.getInt(0, 4)
        } finally {
            array.recycle()
        }

        // The layout preview gets an empty list, so every block is drawn gray.
        if (isInEditMode) {
            peaks = mutableListOf()
        }
    }

    override fun drawBars(canvas: Canvas) {
        // Only the last peak is used as the amplitude. r just positions a column, counted by x
        // from the right edge.
        val rMax = peaks.lastIndex
        val rMin = rMax - columnCount
        val y = 1.0 / rowCount
        val voiceAmp = if (peaks.isEmpty()) {
            0.0
        } else {
            peaks.last().toDouble()
        }

        // x = 0 is the rightmost column, starting at width - blockSize; x = 1 starts at width - 2
        // * blockSize - gap.
        for (r in rMax downTo rMin) {
            val x = rMax - r
            /** 격자 시작 위치 */
            val startPointX: Float = canvas.width - (x + 1) * blockSize - x * gap
            val voiceColor = when {
                /** 최대 피크를 넘으면 빨간색 처리 */
                voiceAmp > maxPeak -> colorRed

                /** 최소 피크보다 작으면 노란색 처리 */
                voiceAmp < minPeak -> colorYellow

                /** 일정 데시벨이 넘어가면 초록색 처리 */
                else -> colorGreen
            }
            // Rows go from top to bottom, and row c lights when the amplitude exceeds (rowCount -
            // c - 1) / rowCount. With 7 rows and amplitude 0.5, the thresholds 0/7 to 3/7 pass, so
            // the bottom four rows light. An amplitude of 0 lights none.
            for (c in 0 until rowCount) {
                val startPointY: Float = c * blockSize + c * gap
                /** 데시벨 체크 */
                paintBlock.color = when {
                    /** 진폭이 해당 행의 기준값(아래 행일수록 낮음)보다 크면 켜짐 */
                    voiceAmp > (rowCount - c - 1) * y -> voiceColor
                    else -> colorGray
                }

                canvas.drawRect(
                    startPointX,
                    startPointY,
                    startPointX + blockSize,
                    startPointY + blockSize,
                    paintBlock
                )
            }
        }
    }

    /**
     * Both measure specs are ignored; the size is exactly the blocks plus the gaps between them.
     * With 4 columns, the width is 4 blocks and 3 gaps, truncated to whole pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = ((blockSize + gap) * columnCount - gap).toInt()
        val height = ((blockSize + gap) * rowCount - gap).toInt()
        setMeasuredDimension(width, height)
    }
}
