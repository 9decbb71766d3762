package com.torberex.presentation.translate.audio.result

/**
 * 계정 정보 화면으로 이동하는 이펙트 반환 함수
 *
 * @return NavigateToAccountInfo 화면 이동 이펙트
 */
internal object NavigateToAccountInfoEffect : () -> AudioTranslationResultEffect {
    /**
     * Like the login effect, this reads no state and carries no data.
     */
    override fun invoke(): AudioTranslationResultEffect = AudioTranslationResultEffect.NavigateToAccountInfo
}
