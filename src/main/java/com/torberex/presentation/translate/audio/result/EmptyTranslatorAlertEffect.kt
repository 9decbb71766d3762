package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.model.displayName

/**
 * 번역가가 없을 시 알림을 반환하는 함수
 *
 * @param currentState 현재 화면 상태
 * @return EmptyTranslatorAlert 경고창을 띄우는 이펙트
 */
internal class EmptyTranslatorAlertEffect(
    private val currentState: AudioTranslationResultState.Success
) : () -> AudioTranslationResultEffect {
    /**
     * Both names use LanguageDisplayType.AUDIO. The source language name is passed first and the
     * target second.
     */
    override fun invoke(): AudioTranslationResultEffect =
        AudioTranslationResultEffect.ShowEmptyTranslatorAlert(
            currentState.languagePair.from.displayName(LanguageDisplayType.AUDIO),
            currentState.languagePair.to.displayName(LanguageDisplayType.AUDIO)
        )
}
