/*
 * Shows the difference between two strings in one TextView using DiffMatchPatch. diffText appends
 * every diff segment in order, so the text holds both the old and the new content. Inserted parts
 * get a background color, deleted parts a colored, struck-through foreground, and unchanged parts
 * stay plain.
 */
package com.torberex.presentation.common.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torberex.design.resource.R
import com.torberex.presentation.common.util.DiffMatchPatch

class DiffTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /**
     * Created on first use; the colors are also resolved only when a span first needs them.
     */
    private val dmp by lazy { DiffMatchPatch() }
    private val insertColor by lazy { ContextCompat.getColor(context, R.color.diff_insert) }
    private val deleteColor by lazy { ContextCompat.getColor(context, R.color.diff_delete) }

    fun diffText(before: String, after: String) {
        // Identical strings skip the diff and show plain text with no spans.
        if (before == after) {
            text = before
            return
        }

        val string = SpannableStringBuilder()
        dmp.diff_main(before, after)
            .forEach {
                string.appendAndSpan(it.operation, it.text)
            }

        // SpannedString copies the built text and its spans into an immutable value.
        text = SpannedString(string)
    }

    /**
     * The segment is appended first, so its last occurrence is the one just added at the end.
     * Appending "b" to "ab" gives "abb", lastIndexOf returns 2, and the span covers 2 to 3.
     */
    private fun SpannableStringBuilder.appendAndSpan(
        operation: DiffMatchPatch.Operation,
        addedText: String
    ) {
        when (operation) {
            DiffMatchPatch.Operation.INSERT -> {
                append(addedText)
                setSpan(
                    BackgroundColorSpan(insertColor),
                    lastIndexOf(addedText),
                    lastIndexOf(addedText) + addedText.length,
                    33
                )
            }
            DiffMatchPatch.Operation.DELETE -> {
                append(addedText)
                setSpan(
                    ForegroundColorSpan(deleteColor),
                    lastIndexOf(addedText),
                    lastIndexOf(addedText) + addedText.length,
                    33
                )
                // Deleted text gets two spans over the same range, color and strikethrough, so it
                // reads as removed.
                setSpan(
                    StrikethroughSpan(),
                    lastIndexOf(addedText),
                    lastIndexOf(addedText) + addedText.length,
                    33
                )
            }
            DiffMatchPatch.Operation.EQUAL -> {
                append(addedText)
            }
            else -> {}
        }
    }
}
