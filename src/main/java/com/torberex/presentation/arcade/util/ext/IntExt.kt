/*
 * Formats an integer as a dashboard accuracy span with bold digits and a plain percent sign, e.g.
 * 87 gives bold "87" then "%".
 */
package com.torberex.presentation.arcade.util.ext

import android.graphics.Typeface
import android.text.SpannedString
import android.text.style.StyleSpan

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans

/**
 * @description get dashboard percent span
 */
fun Int.spanDashboardAccuracyPercent(): SpannedString {
    return buildSpannedString {
        inSpans(StyleSpan(Typeface.BOLD)) {
            append(this@spanDashboardAccuracyPercent.toString())
        }
        append("%")
    }
}
