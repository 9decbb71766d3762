/*
 * Renders a ChatFooter model onto the chat footer layout. It tints the talker's name in the title
 * blue, sets button labels and states, and fills the hint with the allowed length range. It also
 * sets the input text and builds a counter showing the current length over the maximum.
 */
package com.torberex.presentation.arcade.screen.play.binding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torberex.design.system.R
import com.torberex.presentation.arcade.databinding.LayoutArcadeChatFooterBinding
import com.torberex.presentation.arcade.model.footer.ChatFooter
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.setSpanSafely
import com.torberex.presentation.common.ext.setTextIfNewWithSelection

fun LayoutArcadeChatFooterBinding.render(footer: ChatFooter) {
    val talkerSpan = ForegroundColorSpan(ContextCompat.getColor(root.context, R.color.system_blue))
    // indexOf returns the first match, or -1 if the talker is not in the title. For example, title
    // "Ann says hi" with talker "Ann" gives the range 0 until 3.
    val talkerStart = footer.title.indexOf(footer.talker)

    tvTitle.text = footer.title.setSpanSafely(
        what = talkerSpan,
        startIndex = talkerStart,
        endIndex = talkerStart + footer.talker.length,
        flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    btnSkip.text = footer.skipText
    btnSkip.isVisible = footer.isSkipVisible

    btnSubmit.text = footer.submitText
    btnSubmit.isEnabled = footer.isSubmitEnabled

    btnCancel.text = footer.cancelText
    btnCancel.isVisible = footer.isCancelVisible

    // Hint filled with the allowed input length range
    etInput.hint = footer.hint.replaceLangSet(
        "${footer.minInputLength}",
        "${footer.maxInputLength}"
    )

    etInput.setTextIfNewWithSelection(footer.inputText)

    val inputCount = SpannableStringBuilder()
    val inputCountColorSpan = ForegroundColorSpan(
        ContextCompat.getColor(root.context, R.color.label_on_bg_primary)
    )
    inputCount.apply {
        // Only the current count gets the primary label color. For a length of 12 and a maximum of
        // 50 the counter reads "12 / 50", with only "12" colored.
        append("${footer.inputLength}", inputCountColorSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        append(" / ${footer.maxInputLength}")
    }

    // The builder is copied into an immutable SpannedString before it is set on the view.
    tvInputCount.text = SpannedString(inputCount)
}
