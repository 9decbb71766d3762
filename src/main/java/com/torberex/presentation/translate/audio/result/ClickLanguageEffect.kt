package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.ClickFrom

/**
 * 소스 또는 번역 언어 클릭 이펙트 생성
 *
 * 언어 선택 화면으로 이동하기 위한 이펙트를 생성합니다.
 * 소스 또는 번역 언어 클릭 시 언어 선택 화면으로 이동합니다.
 *
 * @param currentState 현재 화면 상태
 * @param clickFrom 클릭한 위치 (소스 또는 번역)
 */
internal class ClickLanguageEffect(
    private val currentState: AudioTranslationResultState.Success,
    private val clickFrom: ClickFrom
) : () -> AudioTranslationResultEffect {
    /**
     * 언어 선택 화면으로 이동하는 이펙트 생성
     *
     * @return 언어 선택 화면으로 이동하는 이펙트
     */
    override fun invoke(): AudioTranslationResultEffect {
        // The whole language pair is sent whichever side was clicked; only clickFrom tells the
        // picker which side that was.
        return AudioTranslationResultEffect.NavigateToLanguagePicker(
            pair = currentState.languagePair,
            clickFrom = clickFrom
        )
    }
}
