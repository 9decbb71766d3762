/*
 * Reducer that stores a fetched language pair, converted to its UI model, in the captured Success
 * snapshot.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.toUiModel

internal class LanguagePairState(
    private val currentState: AudioTranslationState.Success,
    private val apiResult: ApiResult<LanguagePair>
) : (AudioTranslationState) -> AudioTranslationState {

    override fun invoke(state: AudioTranslationState): AudioTranslationState {
        // The cast requires a Success result and throws for Loading or Error; the incoming state
        // is ignored.
        return currentState.copy(languagePair = (apiResult as ApiResult.Success).data.toUiModel())
    }
}
