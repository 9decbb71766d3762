/*
 * Builds the text translation navigation effect, either from a recent translation item or fresh
 * from the current state. It passes the selected tone index and the aiplus timing and availability
 * settings in both cases.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.common.model.TranslateRecentUiModel

internal class TextTrNavigationEffect(
    private val item: TranslateRecentUiModel?,
    private val currentState: TranslateHomeState.Success,
) : () -> TranslateHomeEffect {
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToTextTr(
            content = item?.content,
            fromLanguageId = item?.fromLangId ?: currentState.languagePair.from.id,
            toLanguageId = item?.toLangId ?: currentState.languagePair.to.id,
            selectedToneIndex = currentState.selectedToneIndex,
            debounceDuration = currentState.aiplusSettingInfos.debounceDuration,
            throttleDuration = currentState.aiplusSettingInfos.throttleDuration,
            isAiplusAvailable = currentState.isAiplusAvailable
        )
    }
}
