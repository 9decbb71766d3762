/*
 * Turns an HTML string into Compose styled text. The plain text is copied first. Then each Android
 * span of a known kind is mapped to a SpanStyle over the same character range. Spans of any other
 * kind, and StyleSpans with other styles, are dropped, so their text stays but has no style.
 */
package com.torberex.presentation.common.ext

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Parses this HTML string (as [fromHtml] does) into an AnnotatedString for Compose text, keeping
 * bold, italic, underline and colour spans.
 */
fun String.getHtmlSpanString(): AnnotatedString {
    val spanned = fromHtml()
    return buildAnnotatedString {
        append(spanned.toString())
        // Asking for Any returns spans of every type; the unknown ones map to null below and are
        // skipped.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val style = when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }
                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)
                is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))
                else -> null
            }
            // The offsets carry over unchanged because the appended text is exactly
            // spanned.toString().
            if (style != null) addStyle(style, start, end)
        }
    }
}
