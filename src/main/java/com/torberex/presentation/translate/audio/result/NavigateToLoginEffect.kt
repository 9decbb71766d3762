package com.torberex.presentation.translate.audio.result

/**
 * 로그인 화면으로 이동하는 이펙트 반환 함수
 *
 * @return NavigateToLogin 화면 이동 이펙트
 */
internal object NavigateToLoginEffect : () -> AudioTranslationResultEffect {
    /**
     * Reads no state, and the effect carries no arguments.
     */
    override fun invoke(): AudioTranslationResultEffect = AudioTranslationResultEffect.NavigateToLogin
}
