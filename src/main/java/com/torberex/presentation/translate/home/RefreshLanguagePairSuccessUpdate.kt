/*
 * Produces the home state that follows a language pair refresh by copying the captured Success
 * state with the new pair and tone index.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.model.toUiModel

internal class RefreshLanguagePairSuccessUpdate(
    private val aiplusToneIndex: Int?,
    private val apiResult: ApiResult<LanguagePair>,
    private val currentState: TranslateHomeState.Success,
) : (TranslateHomeState) -> TranslateHomeState {

    /**
     * The state argument is not read. A null aiplusToneIndex becomes 0.
     */
    override fun invoke(state: TranslateHomeState): TranslateHomeState {
        return currentState.copy(
            selectedToneIndex = aiplusToneIndex ?: 0,
            languagePair = (apiResult as ApiResult.Success).data.toUiModel()
        )
    }
}
