/*
 * Draws one stroked rectangle smoothed over recent detection results. Each DetectionResult goes to
 * drawRect, which keeps at most three in _result and parks outliers in _backup; onDraw maps
 * _result to view coordinates through overlayRectangle. Two consistent outliers replace the
 * tracked history, and two results without a rectangle clear it. rectangleResult gives callers the
 * averaged image size and rectangle.
 */
package com.torberex.presentation.image.detection.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.image.detection.dto.DetectionResult
import com.torberex.presentation.image.detection.dto.ImageSize
import com.torberex.presentation.image.detection.dto.Rectangle
import com.torberex.presentation.image.detection.ext.averageRectangle
import com.torberex.presentation.image.detection.ext.distance
import com.torberex.presentation.image.detection.ext.drawRectangle
import com.torberex.presentation.image.detection.ext.overlayRectangle
import com.torberex.presentation.image.detection.ext.safeRoundToInt

class RectOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    private val colorSystemBlue by lazy {
        context.resources.getColor(
            com.torberex.design.system.R.color.system_blue,
            context.theme
        )
    }

    private val paintResult by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = colorSystemBlue
            strokeWidth = 2.toPx().toFloat()
        }
    }

    @Volatile
    private var _result: List<DetectionResult> = listOf()
    @Volatile
    private var _backup: List<DetectionResult> = listOf()

    val rectangleResult: DetectionResult
        get() {
            val avgSize = _result.map { it.imageSize }
            val size = ImageSize(
                width = avgSize.map { it.width }.average().safeRoundToInt(),
                height = avgSize.map { it.height }.average().safeRoundToInt()
            )

            val rectangle = _result.filter { it.rectangle != null }.averageRectangle()

            return DetectionResult(
                imageSize = size,
                rectangle = rectangle
            )
        }

    private val rectangle
        get() = _result.overlayRectangle(width, height)

    private val averageRectangle
        get() = _result.averageRectangle()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawRectangle(paintResult, rectangle)
    }

    /**
     * Example: a top width of 200 and top-left corners 25 apart give 25 / 200 = 0.125 > 0.1, so
     * the rectangles differ. Returns false when either side is null, so a null average never sends
     * a result to the backup.
     */
    private fun hasDifferentRectangle(rectangle: Rectangle?, other: DetectionResult): Boolean {
        val otherRect = other.rectangle

        if (rectangle == null || otherRect == null) return false

        val topW = rectangle.topWidth
        val bottomW = rectangle.bottomWidth

        val distanceTopW = rectangle.topLeft.distance(otherRect.topLeft)
        val distanceBottomW = rectangle.bottomLeft.distance(otherRect.bottomLeft)

        return (distanceTopW / topW > DistanceSensitivity)
                || (distanceBottomW / bottomW > DistanceSensitivity)
    }

    // desc: detected rectangle을 뒤쪽에 붙임. 범위가 벗어나면 correction이 이루어지며
    //        범위를 벗어나도 일정 기간 이상 유지되면 백업 레퍼런스를 등록하고 그걸 따라감
    @Synchronized
    fun drawRect(result: DetectionResult) {
        // A result without a rectangle is appended unchecked. One far from the average goes only
        // to _backup, which keeps just the entries near it. One near the average drops the oldest
        // backup entry and evicts _result entries far from it before appending.
        if (result.rectangle == null) {
            // 직사각형 인식이 없으면 그대로 붙임
            _result = (_result + result).takeLast(HistoryStackSize)
        } else if (hasDifferentRectangle(averageRectangle, result)) {
            // 일정 이상 범위를 벗어나면 백업을 만듬
            val backupExpanded = _backup
                .filter { it.rectangle != null && !hasDifferentRectangle(it.rectangle, result) }
                .let { it + result }

            _backup = backupExpanded.takeLast(HistoryStackSize)
        } else {
            // 정상 범위에 있는 경우 더 백업쪽의 impact를 줄임
            val impactSize = _backup.size - 1

            _backup = _backup.takeLast(impactSize.coerceAtLeast(0))

            val rectExpanded = _result
                .filter { it.rectangle == null || !hasDifferentRectangle(it.rectangle, result) }
                .let { it + result }

            _result = rectExpanded.takeLast(HistoryStackSize)
        }

        // Counts results that have no rectangle; two of them among the last three empty the
        // history.
        val notNullRectSize = _result.count { it.rectangle == null }

        when {
            // Example: successive results B1 and B2 that are close to each other but far from the
            // average leave _backup as [B1, B2], so tracking moves to them.
            _backup.size >= 2 -> {
                // 백업 레퍼런스 history가 2개차면 백업에 있는 걸 사용함
                // 백업을 대상으로 추적을 시작 하겠다는 의도
                _result = _backup
                _backup = emptyList()
            }
            notNullRectSize >= 2 -> {
                // result 레퍼런스가 2번 몽땅 실패하는 경우 더 이상 보여줄 의미가 없음
                _result = emptyList()
            }
        }

        // postInvalidate lets drawRect be called off the UI thread and still schedule onDraw.
        postInvalidate()
    }

    @Synchronized
    fun clear() {
        this._result = emptyList()
        this._backup = emptyList()

        postInvalidate()
    }

    companion object {
        private const val DistanceSensitivity = 0.1f
        private const val HistoryStackSize = 3

        private const val ChangeThreadHold = 2

        private const val ClearResultThreadHold = 2
    }
}
