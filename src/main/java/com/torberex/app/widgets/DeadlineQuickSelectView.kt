/*
 * Shows four quick-pick buttons for 3, 6, 12 and 24 hours, labelled from StringCache, and keeps at
 * most one of them selected. A click on an unselected button marks it as the only selected one,
 * then passes its hour count to the listener. A click on the already selected button does nothing.
 * clearSelection removes the highlight without notifying the listener.
 */
package com.torberex.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.torberex.app.R
import com.torberex.core.cache.StringCache

/**
 * 마감시간 빠른 선택 위젯
 *
 * 3시간, 6시간, 12시간, 24시간 빠른 선택 버튼
 * 선택 시 DeadlineSelectionListener로 콜백
 */
class DeadlineQuickSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val quick3HourButton: Button
    private val quick6HourButton: Button
    private val quick12HourButton: Button
    private val quick24HourButton: Button

    private val quickButtons: List<Button>

    private var listener: DeadlineSelectionListener? = null

    init {
        // The layout must be inflated into this view before the findViewById lookups below can
        // find the buttons.
        inflate(context, R.layout.layout_deadline_quick, this)

        // 빠른 선택 버튼들 찾기
        quick3HourButton = findViewById(R.id.btn_quick_3hour)
        quick3HourButton.text = StringCache.get("hour_3")

        quick6HourButton = findViewById(R.id.btn_quick_6hour)
        quick6HourButton.text = StringCache.get("hour_6")

        quick12HourButton = findViewById(R.id.btn_quick_12hour)
        quick12HourButton.text = StringCache.get("hour_12")

        quick24HourButton = findViewById(R.id.btn_quick_24hour)
        quick24HourButton.text = StringCache.get("hour_24")

        quickButtons = listOf(
            quick3HourButton,
            quick6HourButton,
            quick12HourButton,
            quick24HourButton
        )

        // 버튼 클릭 리스너 설정
        quick3HourButton.setOnClickListener {
            onQuick3HourClicked(it)
        }
        quick6HourButton.setOnClickListener {
            onQuick6HourClicked(it)
        }
        quick12HourButton.setOnClickListener {
            onQuick12HourClicked(it)
        }
        quick24HourButton.setOnClickListener {
            onQuick24HourClicked(it)
        }
    }

    /**
     * 3시간 선택
     */
    private fun onQuick3HourClicked(view: View) {
        // The guard stops repeat reports: tapping 6 hours twice calls onDeadlineSelected(6) only
        // once.
        if (view.isSelected) return
        selectButton(view)
        listener?.onDeadlineSelected(3)
    }

    /**
     * 6시간 선택
     */
    private fun onQuick6HourClicked(view: View) {
        if (view.isSelected) return
        selectButton(view)
        listener?.onDeadlineSelected(6)
    }

    /**
     * 12시간 선택
     */
    private fun onQuick12HourClicked(view: View) {
        if (view.isSelected) return
        selectButton(view)
        listener?.onDeadlineSelected(12)
    }

    /**
     * 24시간 선택
     */
    private fun onQuick24HourClicked(view: View) {
        if (view.isSelected) return
        selectButton(view)
        listener?.onDeadlineSelected(24)
    }

    /**
     * 버튼 선택/해제 업데이트
     */
    private fun selectButton(selectedView: View) {
        // Buttons are matched by id, so each quick button needs its own id in the layout for
        // exactly one to stay selected.
        quickButtons.forEach { button ->
            button.isSelected = button.id == selectedView.id
        }
    }

    /**
     * 선택 초기화
     */
    fun clearSelection() {
        // The listener is not called here, and the next click on any button is reported again.
        quickButtons.forEach { it.isSelected = false }
    }

    fun setListener(listener: DeadlineSelectionListener) {
        this.listener = listener
    }
}
