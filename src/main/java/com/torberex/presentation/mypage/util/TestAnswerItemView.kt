/*
 * Shows a vertical list of answer checkboxes for a language test question and rebuilds it from
 * scratch on every setItem call. Each entity becomes one inflated row. Its checkbox shows the
 * answer text, starts checked when its id equals selectedId, and reports (id, checked) through the
 * action registered with onSelectedChangedListener. Each row copies this view's own left, top and
 * right margins and adds a 16 spacing below itself.
 */
package com.torberex.presentation.mypage.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.torberex.domain.model.test.LanguageTestSelectionEntity
import com.torberex.presentation.common.ext.getInflater
import com.torberex.presentation.mypage.databinding.LayoutUsingLanguageTestAwnserBinding

class TestAnswerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var _onSelectedChangeListener: ((Long, Boolean) -> Unit)? = null
    private var _item: List<LanguageTestSelectionEntity?> = List(5) { null }

    private val space16: Int by lazy {
        resources.getDimensionPixelOffset(com.torberex.design.system.R.dimen.space_16)
    }

    init {
        orientation = VERTICAL
        setPadding(space16, space16, space16, space16)
    }

    fun setItem(item: List<LanguageTestSelectionEntity>, selectedId: Long) {
        _item = item

        updateView(item, selectedId)
    }

    fun onSelectedChangedListener(action: (Long, Boolean) -> Unit) {
        _onSelectedChangeListener = action
    }

    private fun updateView(item: List<LanguageTestSelectionEntity?>, selectedId: Long) {
        // Old rows are removed first, so repeated setItem calls replace the rows instead of
        // stacking them.
        removeAllViews()

        item.forEach { data ->
            val binding = LayoutUsingLanguageTestAwnserBinding.inflate(context.getInflater(), this, false).apply {
                // A null entry is shown as a divider placeholder instead of an answer
                if (data == null) {
                    layoutDivider.visibility = View.VISIBLE
                    cbAnswer.visibility = View.GONE
                } else {
                    layoutDivider.visibility = View.GONE
                    cbAnswer.visibility = View.VISIBLE

                    cbAnswer.text = data.answer
                    // isChecked is set before the change listener is attached, so restoring the
                    // current selection does not fire the callback.
                    cbAnswer.isChecked = data.id == selectedId
                    // The callback field is read only when the box changes, so an action
                    // registered after setItem still receives events.
                    cbAnswer.setOnCheckedChangeListener { _, b ->
                        _onSelectedChangeListener?.invoke(data.id, b)
                    }
                }
            }.root

            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Margins are taken from this view's own layout params. When those are not
            // MarginLayoutParams, for example before the view has been given params, each margin
            // falls back to 0.
            val leftMargin = (this.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0
            val topMargin = (this.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
            val rightMargin = (this.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0
            layoutParams.setMargins(
                leftMargin,
                topMargin,
                rightMargin,
                space16
            )
            binding.layoutParams = layoutParams

            addView(binding)
        }

        invalidate()
    }
}
