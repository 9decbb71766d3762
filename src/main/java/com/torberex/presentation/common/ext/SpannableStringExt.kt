/*
 * Builds styled text from CharSequences: each style helper copies the text into a new
 * SpannableStringBuilder and spans its whole length, the plus operators join builders by
 * appending, and link lists get their URL spans turned into click actions.
 */
package com.torberex.presentation.common.ext

import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
fun SpannableStringBuilder.spanText(span: Any) = apply {
    // Covers the full current length, with exclusive flags so text appended later stays unstyled;
    // mutates and returns the receiver.
    this.setSpan(span, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@RequiresApi(Build.VERSION_CODES.P)
fun Spanned.getURLSpannableList(action: Array<() -> Unit>, color: Int = Color.BLUE): SpannableStringBuilder {
    val builder = this.toSpannable()
    val urls = builder.getSpans(0, builder.length, URLSpan::class.java)
    // Action index matches span index, so the second URLSpan found runs action[1]; with fewer
    // actions than links, the extra links do nothing on click.
    urls.forEachIndexed { idx, span ->
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        // Removing the URLSpan keeps a click from opening its URL, leaving only the action.
        builder.removeSpan(span)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                action.getOrNull(idx)?.invoke()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

private fun CharSequence.toSpannable(): SpannableStringBuilder {
    return SpannableStringBuilder(this)
}

@RequiresApi(Build.VERSION_CODES.P)
operator fun SpannableStringBuilder.plus(other: SpannableStringBuilder): SpannableStringBuilder {
    // append mutates the left builder, so a + b changes a as well as returning it.
    return this.append(other)
}

@RequiresApi(Build.VERSION_CODES.P)
operator fun SpannableStringBuilder.plus(other: CharSequence): SpannableStringBuilder {
    // Copies other into a new builder first, then appends it to the receiver.
    return this.plus(other.toSpannable())
}

@RequiresApi(Build.VERSION_CODES.P)
fun CharSequence.foregroundColor(@ColorInt color: Int) =
    toSpannable().spanText(ForegroundColorSpan(color))

@RequiresApi(Build.VERSION_CODES.P)
fun CharSequence.backgroundColor(@ColorInt color: Int) =
    toSpannable().spanText(BackgroundColorSpan(color))

@RequiresApi(Build.VERSION_CODES.P)
fun CharSequence.absoluteSize(size: Int, dip: Boolean = false) =
    toSpannable().spanText(AbsoluteSizeSpan(size, dip))

@RequiresApi(Build.VERSION_CODES.P)
fun CharSequence.style(style: Int) =
    toSpannable().spanText(StyleSpan(style))

@RequiresApi(Build.VERSION_CODES.P)
fun CharSequence.strike() =
    toSpannable().spanText(StrikethroughSpan())
