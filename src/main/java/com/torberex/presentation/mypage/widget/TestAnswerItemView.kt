/*
 * Renders a vertical list of answer checkboxes from a list of nullable answer items, rebuilding
 * every row on each setItems call. Null entries become divider rows, and each other entry becomes
 * a checkbox whose checked changes are passed with that answer's id to onSelectedChangeListener.
 * The listener field is read at the moment of each change, so it may be registered before or after
 * the items are set.
 */
package com.torberex.presentation.mypage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.layoutInflater
import hd.AnswerItemBinding
import wa.AnswerItem

class TestAnswerItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val space16 by lazy { resources.getDimensionPixelOffset(R.dimen.Q) }

    /**
     * Starts as five null entries; setItems replaces the whole list.
     */
    private var answerItems: List<AnswerItem?> = (0..4).map { null }

    private var onSelectedChangeListener: ((answerId: Long, isChecked: Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        setPadding(space16, space16, space16, space16)
    }

    fun setOnSelectedChangeListener(action: (answerId: Long, isChecked: Boolean) -> Unit) {
        onSelectedChangeListener = action
    }

    /**
     * selectedId picks which answer starts checked; an id that matches no item leaves every
     * checkbox unchecked.
     */
    fun setItems(item: List<AnswerItem?>, selectedId: Long) {
        answerItems = item
        renderItems(item, selectedId)
    }

    private fun renderItems(items: List<AnswerItem?>, selectedId: Long) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        removeAllViews()
        items.forEach {
            // Inflated without attaching so the row can receive its own layout params before
            // addView.
            val binding = AnswerItemBinding.inflate(
                context.layoutInflater(),
                this,
                false
            )
            // A null entry is shown as a divider instead of an answer
            if (it == null) {
                binding.layoutDivider.visibility = View.VISIBLE
                binding.cbAnswer.visibility = View.GONE
            } else {
                binding.layoutDivider.visibility = View.GONE
                binding.cbAnswer.visibility = View.VISIBLE
                binding.cbAnswer.text = it.text
                // The checked state is set before the change listener is attached, so this initial
                // state is not reported to onSelectedChangeListener.
                binding.cbAnswer.isChecked = it.id == selectedId
                binding.cbAnswer.setOnCheckedChangeListener { _, isChecked ->
                    onSelectedChangeListener?.invoke(it.id, isChecked)
                }
            }
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // This view's own left margin is used for both sides of each row, so a leftMargin of
            // 24 gives 24 on the left and right; without MarginLayoutParams the margin is 0.
            val margin = (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            lp.setMargins(
                margin,
                (getLayoutParams() as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                margin,
                space16
            )
            binding.root.layoutParams = lp
            addView(binding.root)
        }
        invalidate()
    }
}
