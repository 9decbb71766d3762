/*
 * Draws a horizontally scrolling bar waveform of audio peaks, with the current peak held at the
 * centre of the visible bars, mirrored threshold lines with labels, and a vertical indicator.
 * loadPeaks splits raw audio bytes into chunks of samplePerBar bytes and keeps the largest
 * converted value of each chunk as one peak. Horizontal drags go through the gesture detector,
 * which moves the current index by whole bars, redraws and reports the new index through
 * changedPeakPosition. drawWaveform recomputes barWidth and barGap on each frame, and the scroll
 * handler uses those values to turn pixels into bars.
 */
package com.torberex.app.widgets.voice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.torberex.app.R
import com.torberex.app.ext.dpToPx
import com.torberex.app.ext.lazyColor
import com.torberex.app.ext.lazyDp
import com.torberex.app.ext.lazyDpInt
import com.torberex.app.ext.toDoubles
import com.torberex.app.media.PeakSource
import com.torberex.app.media.VoiceRecorder
import java.io.ByteArrayInputStream
import kotlin.math.max
import kotlin.math.min

class VoiceBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : BaseBarView(context, attributeSet, defStyle), PeakSource.PeakListener {

    private var peakIndex = 0
    override var changedPeakPosition: ((Int) -> Unit)? = null
    private var barGap = 0f
    private var barWidth = 0f
    private var scrollOffset = 0

    override var samplePerBar = 0

    private lateinit var _config: VoiceRecorder.RecordConfig
    var config: VoiceRecorder.RecordConfig
        private set(value) {
            _config = value
            // Worked example: with sampleRate 44100, 1 × 44100 × 10 / 100 gives 4410.
            // visibleBarCount and barScale are declared further down, but this setter only runs
            // from loadPeaks after construction, so both are already set.
            samplePerBar = (1f * value.sampleRate *
                    barScale / visibleBarCount).toInt()
        }
        get() = _config

    /**
     * When the index is unchanged, no redraw is queued. postInvalidate lets this be called from
     * threads other than the UI thread.
     */
    override fun setPeakIndex(index: Int) {
        if (index == peakIndex) return
        peakIndex = index
        postInvalidate()
    }

    /**
     * Unlike setPeakIndex, the setter does not queue a redraw.
     */
    var peakPosition: Int
        get() = peakIndex
        set(value) {
            peakIndex = value
        }


    private val gestureDetector = lazy {
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            private var scrollRemainder = 0f

            override fun onDown(e: MotionEvent): Boolean {
                // Returning true makes the detector report the down event as handled, so
                // onTouchEvent consumes it and goes on receiving the rest of the gesture.
                scrollOffset = peakPosition
                return true
            }

            override fun onScroll(
                e1: MotionEvent,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {

                // distanceX is the previous x minus the current x, so dragging left adds to it and
                // moves forward through the peaks. Fractions of a bar build up here across scroll
                // events.
                scrollRemainder += distanceX

                val barTotalWidth = (barGap + barWidth)
                // Worked example: barWidth 2 and barGap 4.02 give 6.02 px per bar, so an
                // accumulated 13 px moves 2 bars. The leftover 0.96 px is then cleared along with
                // the rest.
                val barMove = (scrollRemainder / barTotalWidth).toInt()

                if (barMove != 0) {
                    scrollRemainder = 0f

                    // The new position is clamped to the range 0 to peaks.lastIndex, so dragging
                    // past either end stops at the first or last peak.
                    val newPosition = max(0, min(peakPosition + barMove, peaks.lastIndex))
                    if (newPosition != peakPosition) {
                        setPeakIndex(newPosition)
                        // The listener only fires when the clamped position actually changes.
                        changedPeakPosition?.invoke(peakPosition)
                    }
                }
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // A confirmed tap clears any scroll distance still pending, so the next drag
                // starts from zero.
                scrollRemainder = 0f
                return super.onSingleTapConfirmed(e)
            }
        })
    }

    private val visibleBarCount = 100
    private val barScale = 10f


    private val padding = lazyDpInt(16)

    private val indicatorRadius = lazyDp(3f)

    private val paintBarNormal = lazy {
        Paint().apply {
            color = colorWhite.value
            style = Paint.Style.FILL
        }
    }

    private val paintBarHighlight = lazy {
        Paint().apply {
            color = colorHighlight.value
            style = Paint.Style.FILL
        }
    }

    private val fontSize = lazyDp(13f)
    private val paintIndicator = lazy {
        Paint().apply {
            color = colorBlue.value
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = dpToPx(1f)
        }
    }
    private val paintFont = lazy {
        Paint().apply {
            typeface = Typeface.DEFAULT
            color = colorHighlight.value
            textSize = fontSize.value
        }
    }

    private val paintDivider = lazy {
        Paint().apply {
            color = colorDivider.value
            strokeWidth = this@VoiceBarView.strokeWidth.value
            style = Paint.Style.STROKE
        }
    }

    private val paintDashLine = lazy {
        Paint().apply {
            color = colorHighlight.value
            strokeWidth = this@VoiceBarView.strokeWidth.value
            style = Paint.Style.STROKE
        }
    }

    private val strokeWidth = lazyDp(0.5f)

    private val maxLabel = "Max"
    private val minLabel = "Min"

    private val colorDivider = lazyColor(R.color.gray_20)
    private val colorBackground = lazyColor(R.color.black)
    private val colorHighlight = lazyColor(R.color.red_40)
    private val colorWhite = lazyColor(R.color.gray_20)
    private val colorBlue = lazyColor(R.color.blue_accent_60)

    private val holderRect = lazy {
        Rect().also {
            paintFont.value.getTextBounds(
                maxLabel,
                0,
                maxLabel.length,
                it
            )
        }
    }

    private val textMargin = lazy { holderRect.value.width() + dpToPx(4f) }

    private fun drawBar(canvas: Canvas, x: Float, y: Float, h: Float, paint: Paint) {
        canvas.drawRect(x, y, x + barGap, y + h, paint)
    }

    private fun drawLabel(canvas: Canvas, label: String, y: Float) {
        // The baseline is moved down by half the text height, which centres the label vertically
        // on the line at y.
        canvas.drawText(label, padding.value.toFloat(), y + holderRect.value.height() / 2, paintFont.value)
        canvas.drawLine(
            padding.value + textMargin.value.toFloat(),
            y,
            canvas.width - padding.value.toFloat(),
            y,
            paintDashLine.value
        )
    }

    private fun drawIndicator(canvas: Canvas) {
        // The indicator sits at the midpoint of the bar area, which runs from padding plus
        // textMargin to width minus padding. Bar slot visibleBarCount / 2, which holds the current
        // peak, starts near this point.
        val x = padding.value + textMargin.value + (canvas.width - padding.value * 2f - textMargin.value) / 2f
        canvas.drawLine(x, padding.value / 2f, x, canvas.height - padding.value / 2f, paintIndicator.value)
        canvas.drawCircle(x, padding.value / 2f + indicatorRadius.value / 2f, indicatorRadius.value, paintIndicator.value)
        canvas.drawCircle(x, canvas.height - padding.value / 2f - indicatorRadius.value/2f, indicatorRadius.value, paintIndicator.value)
    }

    override fun drawWaveform(canvas: android.graphics.Canvas) {
        val width = canvas.width.toFloat()
        val height = canvas.height.toFloat()
        val centerY = height / 2f
        // These are half-heights. A bar whose peak equals maxPeak is height × maxPeak tall, so it
        // reaches exactly centerY ± maxY.
        val maxY = (centerY * maxPeak).toFloat()
        val minY = (centerY * minPeak).toFloat()

        canvas.drawColor(colorBackground.value)

        canvas.drawLine(padding.value.toFloat(), centerY, width - padding.value, centerY, paintDivider.value)

        drawLabel(canvas, maxLabel, centerY - maxY)
        drawLabel(canvas, maxLabel, centerY + maxY)

        drawLabel(canvas, minLabel, centerY - minY)
        drawLabel(canvas, minLabel, centerY + minY)

        // The labels and centre line are drawn even when there are no peaks. Returning here skips
        // the bars and the indicator, and leaves barWidth and barGap at their previous values.
        if (peaks.isEmpty()) return

        val barSectionWidth = width - (padding.value * 2f + textMargin.value)
        // Worked example: a 600 px bar section gives barWidth 2, barGap 4 + 0.02 = 4.02 and
        // barSpace 6.02.
        barWidth = barSectionWidth / visibleBarCount / 3
        barGap = barWidth * 2 + barWidth / visibleBarCount

        val barSpace = barWidth + barGap

        // The current peak is kept in the middle of the visible bars
        for (i in max(0, visibleBarCount / 2 - peakIndex)
                until visibleBarCount) {
            // Worked example: with peakIndex 10 the loop starts at i = 40, which maps to peak 0.
            // Slot 50 then shows peak 10, the current one, and slots before 40 stay empty.
            val peakIndex = peakIndex + i - visibleBarCount / 2
            if (peakIndex > peaks.lastIndex) {
                break
            }

            val x = padding.value + textMargin.value + i * barSpace
            val peak = peaks[peakIndex]
            val scaledPeak = (height * peak).toFloat()
            val y = centerY - scaledPeak / 2f
            // A bar is highlighted when its peak falls outside the range minPeak to maxPeak.
            val paint = when {
                peak > maxPeak -> paintBarHighlight
                peak < minPeak -> paintBarHighlight
                else -> paintBarNormal
            }
            drawBar(canvas, x, y, scaledPeak, paint.value)
        }

        drawIndicator(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector gets the event first. The default view handling runs only when the detector
        // does not consume it.
        if (gestureDetector.value.onTouchEvent(event)) {
            return true
        }
        return super.onTouchEvent(event)
    }

    fun loadPeaks(config: VoiceRecorder.RecordConfig, audioSource: ByteArray) {
        // Setting config first recomputes samplePerBar, which sets the chunk size used below.
        this.config = config
        peakIndex = 0
        val byteBuffer = ArrayList<Double>()

        ByteArrayInputStream(audioSource).use { bis ->
            val buffer = ByteArray(samplePerBar)
            var read = bis.read(buffer, 0, buffer.size)
            while (read > 0) {
                // copyOf(read) trims the last, shorter chunk so that stale bytes from the previous
                // read are left out. A chunk with no converted values gives a peak of 0.0.
                byteBuffer.add(buffer.copyOf(read).toDoubles().maxOrNull() ?: 0.0)
                read = bis.read(buffer, 0, buffer.size)
            }
        }
        // The new list replaces peaks only after every chunk has been read.
        peaks = byteBuffer
    }
}
