/*
 * Holds the immutable view state of the memo-option screen and derives every display string from
 * its fields through localized LangSet keys. It computes the point label, an option summary, the
 * memo placeholder and error, and the target-language visibility from the argument, the flags and
 * the memo.
 */
package com.torberex.presentation.request.memo

import android.text.SpannableStringBuilder
import android.text.SpannedString

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.ext.plus
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument

data class RequestMemoOptionState(
    val argument: LiteRequestArgument = LiteRequestArgument.None,
    val fromLanguageName: String = "",
    val toLanguageName: String = "",
    val point: Int = 0,
    val isFreeRequest: Boolean = false,
    val isOverThanRecommendPointRequest: Boolean = false,
    val isSecretRequest: Boolean = false,
    val relatedFieldEntity: RelatedFieldEntity = RelatedFieldEntity(-1, "no_choice"),
    val memo: String = "",
    val isLoading: Boolean = false,
) : ViewState {

    /**
     * A free request shows the localized "free" label instead of the formatted point amount.
     */
    val pointText: String
        get() = if (isFreeRequest) LangSet["free"] else point.toPoint()

    /**
     * The resend line ends with a newline so that the private line follows on its own row. The
     * "none" key is used only when neither flag is set.
     */
    val optionText: String
        get() {
            val spannableStringBuilder = SpannableStringBuilder()
            if (isOverThanRecommendPointRequest) {
                spannableStringBuilder + ("- " +
                        LangSet["cr_option_resend_n"].replaceLangSet(
                            *arrayOf(resendOptionCount.toString())
                        ) + "\n")
            }
            if (isSecretRequest) spannableStringBuilder + ("- " + LangSet["cr_option_private"])
            if (!isOverThanRecommendPointRequest && !isSecretRequest) spannableStringBuilder + LangSet["none"]
            return SpannedString(spannableStringBuilder).toString()
        }

    /**
     * Example: a Text or Proofread argument with the over-recommend flag set gives
     * "cr_option_resend_n" filled with 2. Any other argument gives 1.
     */
    private val resendOptionCount: Int
        get() = if (argument is LiteRequestArgument.Text || argument is LiteRequestArgument.Proofread) 2 else 1

    val memoPlaceHolder: String
        get() = if (argument is LiteRequestArgument.Proofread) LangSet["input_memo_pf"].replaceLangSet(
            fromLanguageName
        ) else LangSet["input_memo"]

    /**
     * This is null while the memo is within the length limit.
     */
    val memoError: String?
        get() = LangSet["text_overlimit"].takeIf { !validMemoLength }

    val validMemoLength: Boolean
        get() = memo.length <= Const.REQUEST_MEMO_MAX_LENGTH

    /**
     * This is false when both language names match, including the empty defaults.
     */
    val visibleToLanguage: Boolean
        get() = fromLanguageName != toLanguageName
}
