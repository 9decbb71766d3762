/*
 * Inflates a request header that shows a language pair joined by an arrow string, followed by a
 * creation time with a bullet in front.
 */
package com.torberex.app.widgets

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import com.torberex.app.R
import com.torberex.app.util.AppUtils
import java.util.Date

class TopRequestInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These views are resolved on first use rather than at construction, because property
     * initializers declared here run before the init block inflates the layout.
     */
    private val languagePairTxt by lazy { findViewById<AppCompatTextView>(R.id.languagePairTxt) }
    private val postTimeTxt by lazy { findViewById<AppCompatTextView>(R.id.postTimeTxt) }

    init {
        inflate(context, R.layout.view_top_request_info, this)
    }

    fun updateViews(fromLangOrigin: String, toLangOrigin: String, createDate: Date) {
        languagePairTxt.text = "$fromLangOrigin  ${resources.getString(R.string.lang_arrow)}  $toLangOrigin"

        val post = "  \u2219  " + AppUtils.formatDate(createDate)
        val postTimeString = SpannableString(post)
        // The range from 2 to 3 covers only the bullet. For example, in "  ∙  3h" index 2 is
        // shrunk to the micro font size while the date keeps the view's own text size.
        postTimeString.setSpan(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.font_micro)), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        postTimeTxt.text = postTimeString
    }
}
