/*
 * Formats Int point amounts as text using three shared DecimalFormat instances that group digits
 * in thousands. The Point variants add a P suffix, most of them prefixed with U+200E LEFT-TO-RIGHT
 * MARK so that the number and P keep their order inside right-to-left text. spannedPoint wraps the
 * signed form in bold and colour spans.
 */
package com.torberex.presentation.common.ext

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import com.torberex.design.system.R
import java.text.DecimalFormat

fun Int.toDecimal(): String = decimalFormatter.format(this)
fun Int.toSymbol(): String = symbolFormatter.format(this)
fun Int.toPlusSymbol(): String = plusSymbolFormatter.format(this)
fun Int.toPoint(): String = "\u200e" + "${this.toDecimal()} P"
fun Int.toPointNoSpace(): String = "${this.toDecimal()}P"
fun Int.toSymbolPoint(): String = "\u200e" + "${this.toSymbol()} P"
/**
 * Unlike toSymbolPoint this has no space before P, so 1500 gives the mark, then "+ 1,500P".
 */
fun Int.toPlusSymbolPoint(): String = "\u200e" + "${this.toPlusSymbol()}P"
fun Int.spannedPoint(
    context: Context,
    @ColorRes textColor: Int = R.color.label_on_bg_primary
) = SpannableStringBuilder().run {
    val foregroundColor = ForegroundColorSpan(context.getColor(textColor))
    // Both start offsets are 0 because the builder is new, so each span covers the whole appended
    // text, e.g. -1500 gives a bold, coloured "-1,500 P" after the mark.
    val oldForegroundLength = length

    val boldSpan = StyleSpan(Typeface.BOLD)
    val oldLength = length
    append(this@spannedPoint.toSymbolPoint())
    setSpan(boldSpan, oldLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(foregroundColor, oldForegroundLength, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Copying into a SpannedString gives the caller an immutable result.
    SpannedString(this)
}

private val decimalFormatter: DecimalFormat = DecimalFormat().toUsFormat("#,###")

private val symbolFormatter: DecimalFormat = DecimalFormat().toUsFormat("#,###;-#,###")

/**
 * The space in the positive pattern yields "+ 1,500" for 1500, while -1500 yields "-1,500".
 */
private val plusSymbolFormatter: DecimalFormat = DecimalFormat().toUsFormat("+ #,###;-#,###")
