package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.Warnings

/**
 * 음성 번역 입력 텍스트 변경을 처리하는 함수
 *
 * 텍스트가 너무 긴 경우 경고를 표시합니다.
 * 최대 길이를 초과한 경우 경고 이펙트를 발행합니다.
 */
internal object ProcessInputChangeTooLongEffect :
    () -> AudioTranslationResultEffect {
    /**
     * Emits the warning unconditionally; this object never checks the input length itself.
     */
    override fun invoke(): AudioTranslationResultEffect {
        return AudioTranslationResultEffect.ShowWarning(Warnings.TooLongRequest)
    }
}
