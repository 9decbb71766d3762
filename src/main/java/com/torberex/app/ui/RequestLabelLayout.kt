/*
 * Shows a row of three labels for a request: the field name, a long-text marker and a one-to-one
 * marker. updateViews shows each label with its text or hides it, depending on its own argument.
 */
package com.torberex.app.ui

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.widget.LinearLayout

import com.torberex.app.AppIds.Id
import com.torberex.app.R
import com.torberex.app.util.getString
import com.torberex.app.util.hide
import com.torberex.app.util.show
import com.torberex.app.network.model.LongTrBlockLink

class RequestLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_request_label, this)
    }

    /**
     * Each label is decided only by its own argument, so any mix of labels can be visible. An
     * empty fieldName still shows an empty label, because only null hides it.
     */
    fun updateViews(fieldName: String?, longTrBlockLink: LongTrBlockLink?, isDirect: Boolean) {
        if (fieldName != null) {
            findViewById<AppCompatTextView>(Id.requestLabelTxt).text = fieldName
            findViewById<AppCompatTextView>(Id.requestLabelTxt).show()
        } else {
            findViewById<AppCompatTextView>(Id.requestLabelTxt).hide()
        }

        if (longTrBlockLink != null) {
            // Only whether the link is null matters here. Its contents are never read, and the
            // text comes from the string lookup for long_text.
            findViewById<AppCompatTextView>(Id.longLabelTxt).text = getString("long_text")
            findViewById<AppCompatTextView>(Id.longLabelTxt).show()
        } else {
            findViewById<AppCompatTextView>(Id.longLabelTxt).hide()
        }

        if (isDirect) {
            findViewById<AppCompatTextView>(Id.directLabelTxt).text = "1:1"
            findViewById<AppCompatTextView>(Id.directLabelTxt).show()
        } else if (!isDirect) {
            findViewById<AppCompatTextView>(Id.directLabelTxt).hide()
        }
    }
}
