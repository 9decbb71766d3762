package com.torberex.presentation.common_compose.ext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * [AnnotatedString.Builder.addStyle] that skips a range lying outside the text built so far
 * (e.g. a placeholder that was not found, so start is -1).
 */
fun AnnotatedString.Builder.addStyleSafely(style: SpanStyle, start: Int, end: Int) {
    if (start < 0 || end > length || start > end) return
    addStyle(style, start, end)
}
