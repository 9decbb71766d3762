/*
 * Models the screen as either loading or loaded; Loaded holds the request argument, languages,
 * result list and two flags from which display values are derived.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.core.mvi.ViewState
import com.torberex.design.resource.R
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.model.LanguageFrom
import com.torberex.presentation.translate.model.MtResultUiModel

sealed interface OtherMtState: ViewState {
    data object Loading : OtherMtState
    data class Loaded(
        val data: LiteRequestArgument,
        val inputRomanize: String,
        val fromLanguage: LanguageFrom = LanguageFrom(),
        val toLanguage: LanguageInfoEntity,
        val otherMtList: List<MtResultUiModel>,
        val isInputRomanizeClicked: Boolean,
        val isInputTtsPlaying: Boolean
    ) : OtherMtState {
        /**
         * Unlimited lines once romanization is clicked; otherwise capped, e.g.
         * isInputRomanizeClicked false gives 2.
         */
        val inputRomanizeMaxLine get() = if (isInputRomanizeClicked) Int.MAX_VALUE else 2

        val inputTtsIcon get() = if (isInputTtsPlaying) {
            R.drawable.ic_speaker_system_blue_24dp
        } else {
            R.drawable.ic_speaker_24dp
        }
    }

    /**
     * True only for the Loading object; every Loaded instance reports false.
     */
    val visibleLoading: Boolean get() = this is Loading
}
