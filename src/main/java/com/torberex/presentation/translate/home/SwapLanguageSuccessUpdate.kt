/*
 * Builds the home state after a swap by copying the captured Success state with the new pair
 * mapped to its UI model.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.toUiModel

internal class SwapLanguageSuccessUpdate(
    private val currentState: TranslateHomeState.Success,
    private val result: ApiResult<LanguagePair>,
) : (TranslateHomeState) -> TranslateHomeState {

    override fun invoke(state: TranslateHomeState): TranslateHomeState {
        // The state argument is unused, and the cast requires a Success result.
        return currentState.copy(languagePair = (result as ApiResult.Success).data.toUiModel())
    }
}
