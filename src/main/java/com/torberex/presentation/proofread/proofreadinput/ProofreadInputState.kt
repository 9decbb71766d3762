/*
 * Holds the typed text and the chosen language, and derives every label and visibility flag from
 * these two fields on each read.
 */
package com.torberex.presentation.proofread.proofreadinput

import com.torberex.core.mvi.ViewState
import com.torberex.domain.Const
import com.torberex.domain.DEFAULT_PROOFREAD_LANGUAGE
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.langset.LangSet

data class ProofreadInputState(
    val input: String = "",
    val currentLanguage: LanguageInfoEntity = DEFAULT_PROOFREAD_LANGUAGE
) : ViewState {
    // An id of Int.MAX_VALUE means no language has been selected yet
    val currentLangText: String
        get() = if (currentLanguage.id == Const.DEFAULT_PROOFREAD_LANGUAGE_ID) {
            LangSet["sel_lang"]
        } else {
            currentLanguage.origin
        }
    val visibleErase: Boolean
        get() = input.isNotEmpty()
    /**
     * For non-empty input, exactly one of the warning and the request button shows, depending on
     * whether the language id equals the default id; for empty input, neither shows.
     */
    val visibleWarning: Boolean
        get() = currentLanguage.id == Const.DEFAULT_PROOFREAD_LANGUAGE_ID && input.isNotEmpty()
    val visibleRequest: Boolean
        get() = currentLanguage.id != Const.DEFAULT_PROOFREAD_LANGUAGE_ID && input.isNotEmpty()
    /**
     * For 12 typed characters this reads "12 / " plus the limit; the length is only reported here,
     * not capped.
     */
    val counterText: String
        get() = "${input.length} / ${Const.MAX_PROOFREAD_REQUEST_LENGTH}"
}
