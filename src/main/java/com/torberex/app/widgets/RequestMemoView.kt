/*
 * Shows an optional request memo and calls hide() on the whole view when there is none.
 */
package com.torberex.app.widgets

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import com.torberex.app.AppIds
import com.torberex.app.R
import com.torberex.app.ext.hide
import com.torberex.app.ext.show

class RequestMemoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_request_memo, this)
    }

    fun updateViews(memo: String?) {
        // A null, empty or whitespace-only memo calls hide() and leaves memoTxt's earlier text in
        // place; only a non-blank memo writes the text and calls show().
        if (memo.isNullOrBlank()) {
            hide()
        } else {
            findViewById<AppCompatTextView>(AppIds.Id.memoTxt).text = memo
            show()
        }
    }

}
