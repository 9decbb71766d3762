/*
 * Produces the update that replaces whatever state came before with a freshly loaded one, built
 * from the request data, the other translation results and the chosen languages.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.lite.OtherMtResultsEntity
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.translate.model.LanguageFrom
import com.torberex.presentation.translate.model.MtResultUiModel

class SetUpLoadedStateUpdate(
    private val data: LiteRequestArgument,
    private val otherMtResults: OtherMtResultsEntity,
    private val fromLanguage: LanguageInfoUiModel,
    private val toLanguage: LanguageInfoEntity,
    private val newOtherMtLists: List<MtResultUiModel>,
) : (OtherMtState) -> OtherMtState {
    /**
     * The incoming state is ignored, so this works as the first move into Loaded and also as a
     * full reset.
     */
    override fun invoke(state: OtherMtState): OtherMtState {
        // The romanize-clicked and input speech flags both start false; the second LanguageFrom
        // argument is true only when fromLanguage compares equal to a default-constructed
        // LanguageInfoUiModel.
        return OtherMtState.Loaded(
            data = data,
            inputRomanize = otherMtResults.contentRomanize,
            fromLanguage = LanguageFrom(
                language = fromLanguage,
                fromLanguage == LanguageInfoUiModel(),
            ),
            toLanguage = toLanguage,
            otherMtList = newOtherMtLists,
            isInputRomanizeClicked = false,
            isInputTtsPlaying = false,
        )
    }
}
