/*
 * A text view that, after every setText call, swaps each URLSpan in spannable text for a subclass
 * that draws the link without an underline, keeping the same URL and range.
 */
package com.torberex.app.widgets

import android.content.Context
import android.text.Spannable
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 텍스트 내 링크 밑줄이 없는 TextView
 *
 * 이 클래스는 밑줄 없이 URLSpan 객체를 교체합니다.
 */
class NoUnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        replaceUrlSpans()
    }

    private fun replaceUrlSpans() {
        val text = this.text
        // Text is changed only when it is stored as a Spannable, for example with
        // BufferType.SPANNABLE; otherwise it is left as it is.
        if (!TextUtils.isEmpty(text) && text is Spannable) {
            val spans = text.getSpans(0, text.length, URLSpan::class.java)
            for (span in spans) {
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                text.setSpan(NoUnderlineUrlSpan(span.url), start, end, 0)
            }
        }
    }

    /**
     * URLSpan 기반 밑줄 제거
     */
    private inner class NoUnderlineUrlSpan(url: String?) : URLSpan(url) {
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // Clearing the underline after super keeps the link colour and other styling set by
            // URLSpan and removes only the underline.
            paint.isUnderlineText = false
        }
    }
}
