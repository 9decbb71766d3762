package com.torberex.presentation.translate.home

import com.torberex.presentation.common.model.TranslateRecentUiModel

private class TextTrNavigationEffect(
    private val item: TranslateRecentUiModel?,
    private val currentState: TranslateHomeState.Success,
) : () -> TranslateHomeEffect {
    /**
     * A null item opens text translation with no sentence and the current language pair. Each
     * missing item language id falls back to that pair separately.
     */
    override fun invoke(): TranslateHomeEffect {
        return TranslateHomeEffect.NavigateToTextTr(
            oriSentence = item?.content,
            fromId = item?.fromLangId ?: currentState.languagePair.from.id,
            toId = item?.toLangId ?: currentState.languagePair.to.id,
            selectedToneIndex = currentState.selectedToneIndex,
            debounceTime = currentState.aiplusSettingInfos.debounceDuration,
            throttleTime = currentState.aiplusSettingInfos.throttleDuration,
            isAiplusAvailable = currentState.isAiplusAvailable
        )
    }
}
