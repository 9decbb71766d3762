/*
 * Replaces a placeholder in a string and styles the inserted text with one span.
 */
package com.torberex.presentation.common.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import com.torberex.presentation.common.ext.plus

object TextUtil {
    fun replaceAndBuildSpannedLangSet(
        baseText: String,
        replaceKey: String,
        replaceText: String,
        span: Any
    ): SpannedString {
        val applyTagText = SpannableStringBuilder().apply { plus(baseText.replace(replaceKey, replaceText)) }

        // indexOf finds only the first occurrence. With "Read %s now", key "%s" and text "terms",
        // the span covers indices 5 to 10. If the text is absent, nothing is styled.
        val targetStart = applyTagText.indexOf(replaceText)
        if (targetStart != -1) {
            applyTagText.setSpan(
                span,
                targetStart,
                targetStart + replaceText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return SpannedString(applyTagText)
    }
}
