/*
 * Shows the changes between two strings as one styled text. showDiff gets a list of diff segments
 * from DiffMatchPatch and passes each one, in the order returned, to appendSpan, which adds it to
 * a shared builder. Inserted text gets a background colour, deleted text gets a coloured
 * strikethrough, and equal text stays plain. The view then shows an immutable copy of the builder.
 */
package com.torberex.app.widgets.diff

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torberex.app.R

class DiffTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the diff engine and both colours are created only on the first showDiff call.
     */
    private val dmp by lazy { DiffMatchPatch() }
    private val insertColor by lazy { ContextCompat.getColor(context, R.color.diff_insert) }
    private val deleteColor by lazy { ContextCompat.getColor(context, R.color.diff_delete) }

    private fun appendSpan(
        builder: SpannableStringBuilder,
        operation: DiffMatchPatch.Operation,
        s: String
    ) {
        when (operation) {
            DiffMatchPatch.Operation.INSERT -> {
                // start is taken before the append, so the span covers only the new segment: with
                // builder length 5 and s "abc", the span covers 5 to 8.
                val start = builder.length
                builder.append(s)
                builder.setSpan(
                    BackgroundColorSpan(insertColor),
                    start,
                    start + s.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            DiffMatchPatch.Operation.DELETE -> {
                val start = builder.length
                builder.append(s)

                // Deleted text gets two spans over the same range, a colour and a strikethrough.
                builder.setSpan(
                    ForegroundColorSpan(deleteColor),
                    start,
                    start + s.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                builder.setSpan(
                    StrikethroughSpan(),
                    start,
                    start + s.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Equal text is appended with no span, and EXCLUSIVE_EXCLUSIVE stops the neighbouring
            // spans from growing over it.
            DiffMatchPatch.Operation.EQUAL -> {
                builder.append(s)
            }
        }
    }

    fun showDiff(before: String, after: String) {
        // A new builder on each call, so earlier diffs never carry over.
        val builder = SpannableStringBuilder()
        dmp.diffMain(before, after).forEach {
            appendSpan(builder, it.operation, it.text)
        }
        // A SpannedString copy freezes the text and spans, so the view does not hold the mutable
        // builder.
        text = SpannedString(builder)
    }
}
