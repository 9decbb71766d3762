/*
 * Draws a row of line-shaped page indicators near the bottom of a list laid out by a
 * LinearLayoutManager, one segment per item count given to updateItemSize. onDrawOver wraps the
 * first visible position by that count. It then places the row for the chosen gravity and
 * direction, and turns the first visible child's scroll offset into an eased progress.
 * drawIndicator walks the segments, shrinking the active one and growing the next one by that
 * progress. Nothing is drawn until updateItemSize sets a count above 1.
 */
package com.torberex.presentation.common.decorator

import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.IntDef
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torberex.design.system.ext.toPx
import kotlin.math.abs

/*
[] indicatorGravity : 인디케이터 정렬
[] indicatorHorizontalPadding : 수평 패딩(시작부분 or 끝부분)
[] indicatorVerticalPadding : 수직 패딩
[] indicatorInsetPadding : 점 사이 간격
[] activeIndicatorWidth : 활성화된 점 크기
[] unActiveIndicatorWidth : 비 활성화된 점 크기
[] indicatorColorInt : 색상
*/

class LineIndicatorDecoration(
    private val indicatorColorInt: Int,
    @Gravity private val indicatorGravity: Int = CENTER,
    private val indicatorHorizontalPadding: Float = 24.toPx().toFloat(),
    private val indicatorVerticalPadding: Float = 24.toPx().toFloat(),
    private val indicatorInsetPadding: Float = 6.toPx().toFloat(),
    private val activeIndicatorWidth: Float = 18.toPx().toFloat(),
    private val activeIndicatorHeight: Float = 4.toPx().toFloat(),
    private val unActiveIndicatorWidth: Float = 4.toPx().toFloat(),
    private val unActiveIndicatorHeight: Float = 4.toPx().toFloat(),
) : RecyclerView.ItemDecoration() {
    /**
     * Limits indicatorGravity to the START, CENTER and END constants of the companion object.
     */
    @IntDef(START, CENTER, END)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Gravity

    /**
     * Segment count. It stays -1 until updateItemSize is called, which stops onDrawOver early.
     */
    private var _itemSize = -1

    /**
     * Round caps make each line reach half the stroke width past its end points, which
     * drawIndicator offsets when it sets the line length.
     */
    private val activePaint by lazy {
        Paint().apply {
            color = indicatorColorInt
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    private val unActivePaint by lazy {
        Paint().apply {
            color = indicatorColorInt
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
    }

    /**
     * Eases the raw scroll fraction so segment sizes change slowly at the ends of a swipe and
     * fastest in the middle.
     */
    private val interpolator: AccelerateDecelerateInterpolator by lazy {
        AccelerateDecelerateInterpolator()
    }

    fun updateItemSize(itemSize: Int) {
        this._itemSize = itemSize
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val isRTL = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return


        // 전체 아이템 카운트가 1보다 작거나 같으면 그리지 않는다.
        val itemCount = _itemSize
        if (itemCount <= 1) return

        // 아이템 개수로 나눈 나머지로 인덱스 제한
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Positions beyond the count wrap: first visible position 7 with _itemSize 5 gives segment
        // 2.
        val position = firstVisibleItemPosition % _itemSize

        // 현재 포지션이 -1(아이템이 없을 때)면 그리지 않는다.
        val activePosition = if (isRTL) itemCount - position - 1 else position

        // In RTL, segments count from the other end, so position 0 of 5 becomes segment 4.
        if (activePosition == -1) return

        // The first visible view supplies the scroll offset, and without it nothing is drawn.
        val firstActiveChild = layoutManager.findViewByPosition(firstVisibleItemPosition) ?: return

        // 인디케이터 전체 길이
        val indicatorsWidth = abs(activeIndicatorWidth - unActiveIndicatorWidth) +
                unActiveIndicatorWidth * itemCount + indicatorInsetPadding * (itemCount - 1)

        // 시작 부분
        val indicatorStartX = if (isRTL) {
            // indicatorsWidth is the row length with one segment active: 4 segments of width 4,
            // inset 6 and active width 18 give 14 + 16 + 18 = 48. RTL draws leftward, so its
            // origin is the row's right edge.
            indicatorHorizontalPadding + indicatorsWidth
        } else {
            indicatorHorizontalPadding
        }

        // 끝 부분
        val indicatorEndX = if (isRTL) {
            parent.width - indicatorHorizontalPadding
        } else {
            parent.width - indicatorHorizontalPadding - indicatorsWidth
        }

        // 가운데 정렬
        val _indicatorStartX = (if (isRTL) {
            // With width 400 and row 48, the centred origin is 176 (the left edge) in LTR and 224
            // (the right edge) in RTL.
            parent.width + indicatorsWidth
        } else {
            parent.width - indicatorsWidth
        }) / 2

        // START and END swap under RTL so that START stays on the reading side. Unknown values are
        // centred.
        val indicatorPosX = when (indicatorGravity) {
            START -> if (isRTL) indicatorEndX else indicatorStartX
            CENTER -> _indicatorStartX
            END -> if (isRTL) indicatorStartX else indicatorEndX
            else -> _indicatorStartX
        }

        val indicatorPosY = parent.height - indicatorVerticalPadding
        // In LTR, a child left of -100 on a 400-wide child gives 0.25 before easing, and an
        // aligned child gives 0.
        val progress = interpolator.getInterpolation(
            (if (isRTL) firstActiveChild.right else firstActiveChild.left) * -1 / firstActiveChild.width.toFloat()
        )

        drawIndicator(
            isRTL,
            canvas,
            progress,
            activePosition,
            itemCount,
            indicatorPosX,
            indicatorPosY
        )
    }

    /**
     * Draws itemCount segments from indicatorStartX, advancing by each width plus
     * indicatorInsetPadding, rightward in LTR and leftward in RTL. Only the active segment and the
     * one after it change size with progress.
     */
    private fun drawIndicator(
        isRTL: Boolean,
        c: Canvas,
        progress: Float,
        itemPosition: Int,
        itemCount: Int,
        indicatorStartX: Float,
        indicatorPosY: Float
    ) {
        var _indicatorStartX = indicatorStartX
        var i = 0

        while (i < itemCount) {
            // In RTL the loop starts at the last index, so the segment drawn at the right-edge
            // origin is itemCount - 1.
            val index = if (isRTL) itemCount - i - 1 else i
            val isActiveDraw = itemPosition == index
            // 다음 위치가 범위를 벗어나면 반대쪽 끝으로 순환한다.
            val nextItemPosition = when (val next = if (isRTL) itemPosition - 1 else itemPosition + 1) {
                -1 -> itemCount - 1
                itemCount -> 0
                else -> next
            }

            var currentIndicatorWidth = this.unActiveIndicatorWidth
            var currentIndicatorHeight = unActiveIndicatorHeight
            var nextIndicatorHeight = unActiveIndicatorHeight

            // In LTR the active segment shrinks as the next grows. With widths 18 and 4 at
            // progress 0.25, active is 4 + 14 × 0.75 = 14.5 and next is 4 + 14 × 0.25 = 7.5. Their
            // sum stays 22, so the row length holds.
            if (progress == 0f) {
                currentIndicatorWidth = if (isActiveDraw) activeIndicatorWidth else unActiveIndicatorWidth
            } else if (index == itemPosition) {
                val diff = abs(activeIndicatorWidth - unActiveIndicatorWidth)
                currentIndicatorWidth =
                    if (isRTL) {
                        unActiveIndicatorWidth + diff * progress
                    } else {
                        unActiveIndicatorWidth + diff * (1 - progress)
                    }
            } else if (index == nextItemPosition) {
                val diff = abs(activeIndicatorWidth - unActiveIndicatorWidth)
                currentIndicatorWidth =
                    if (isRTL) {
                        unActiveIndicatorWidth + diff * (1 - progress)
                    } else {
                        unActiveIndicatorWidth + diff * progress
                    }
            }

            // Heights split the same way and are used only as stroke widths, because every line is
            // drawn at the single y of indicatorPosY.
            if (progress == 0f) {
                currentIndicatorHeight = if (isActiveDraw) activeIndicatorHeight else unActiveIndicatorHeight
            } else if (index == itemPosition) {
                val diff = abs(activeIndicatorHeight - unActiveIndicatorHeight)
                currentIndicatorHeight =
                    if (isRTL) {
                        unActiveIndicatorHeight + diff * progress
                    } else {
                        unActiveIndicatorHeight + diff * (1 - progress)
                    }
            } else if (index == nextItemPosition) {
                val diff = abs(activeIndicatorHeight - unActiveIndicatorHeight)
                nextIndicatorHeight =
                    if (isRTL) {
                        unActiveIndicatorHeight + diff * (1 - progress)
                    } else {
                        unActiveIndicatorHeight + diff * progress
                    }
            }

            val paint =
                if (isActiveDraw) activePaint else unActivePaint

            paint.strokeWidth =
                if (progress == 0f) {
                    if (isActiveDraw) activeIndicatorHeight else unActiveIndicatorHeight
                } else if (index == itemPosition) {
                    currentIndicatorHeight
                } else if (index == nextItemPosition) {
                    nextIndicatorHeight
                } else unActiveIndicatorHeight

            if (isRTL) {
                c.drawLine(
                    _indicatorStartX,
                    indicatorPosY,
                    _indicatorStartX - currentIndicatorWidth + paint.strokeWidth,
                    indicatorPosY,
                    paint
                )
                _indicatorStartX -= currentIndicatorWidth + indicatorInsetPadding
            } else {
                // The end point is pulled in by the stroke width because the round caps add half
                // of it at each end, so the visible segment is currentIndicatorWidth long.
                c.drawLine(
                    _indicatorStartX,
                    indicatorPosY,
                    _indicatorStartX + currentIndicatorWidth - paint.strokeWidth,
                    indicatorPosY,
                    paint
                )
                _indicatorStartX += currentIndicatorWidth + indicatorInsetPadding
            }
            i++
        }
    }

    companion object {
        const val START = 0
        const val CENTER = 1
        const val END = 2
    }
}
