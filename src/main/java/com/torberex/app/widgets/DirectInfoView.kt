/*
 * Displays a request's text length and due date. The constructor inflates the layout and sets the
 * two fixed captions from localized strings. updateViews must then be called to fill the value
 * fields. The due date appears as a date followed by a 24-hour time, and the time is styled
 * separately through spans.
 */
package com.torberex.app.widgets

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import com.torberex.app.AppIds
import com.torberex.app.R
import com.torberex.app.ext.strRes
import com.torberex.app.util.AppUtils
import com.torberex.app.util.ColorResolver
import com.torberex.app.util.PermissionUtils
import java.util.Date

class DirectInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_direct_info, this)

        // These captions are set once; updateViews only writes the value views, so the captions
        // keep this text.
        findViewById<AppCompatTextView>(AppIds.Id.lengthLabel).text = "long_txt_cnt".strRes()
        findViewById<AppCompatTextView>(AppIds.Id.dueDateLabel).text = "deadline".strRes()
    }

    fun updateViews(contentLength: Int, dueDate: Date) {
        val dateStr = AppUtils.formatDate(AppUtils.DATE_FORMAT, dueDate)
        val timeFormat = "HH:mm"
        // HH is the 24-hour field, so an afternoon time prints like 14:05 rather than 2:05.
        val timeStr = android.text.format.DateFormat.format(timeFormat, dueDate)

        findViewById<AppCompatTextView>(AppIds.Id.lengthTxt).text = PermissionUtils.getLengthText(contentLength)

        findViewById<AppCompatTextView>(AppIds.Id.dueDateTxt).apply {
            // The time part is drawn smaller and in a lighter color than the date
            text = SpannableStringBuilder("${dateStr} $timeStr").apply {
                // The span covers only the trailing time: if the built text is 16 characters and
                // timeStr is 5, it runs from 11 to 16, leaving the date and separating space
                // unstyled.
                setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_micro))
                        , length - timeStr.length
                        , length
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // This uses the same range as the size span; EXCLUSIVE_EXCLUSIVE keeps text later
                // inserted at either edge from taking on the style.
                setSpan(ForegroundColorSpan(ColorResolver.getColor(context, R.color.black_level4))
                        , length - timeStr.length
                        , length
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
