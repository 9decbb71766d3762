/*
 * Builds the created-date suffix for a translation request: two spaces, a bullet operator, two
 * spaces, then the formatted date.
 */
package com.torberex.app.viewv2.translate

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.torberex.app.R
import com.torberex.app.data.remote.model.TrRequest
import com.torberex.app.util.DateFormatter

class CreatedDateSpanProvider(
    private val request: TrRequest,
    private val activity: TranslateActivity
) {
    operator fun invoke(): SpannableString {
        val dateString = SpannableString("  \u2219  ${DateFormatter.format(request.createdDate)}")
        // The range 2 to 3 covers only the bullet at index 2, after the two spaces at indices 0
        // and 1. Only the bullet shrinks to the font_10 size; the date keeps the surrounding size.
        dateString.setSpan(
            AbsoluteSizeSpan(
                activity.resources.getDimensionPixelSize(R.dimen.font_10)
            ),
            2,
            3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return dateString
    }
}
