package com.torberex.presentation.translate.audio.result

/**
 * 중국어 언어 중복 경고 다이얼로그를 출력하는 함수
 */
internal object ShowDuplicateChineseLanguageEffect : () -> AudioTranslationResultEffect {
    /**
     * Reads no state; the dialog effect carries no data.
     */
    override fun invoke(): AudioTranslationResultEffect =
        AudioTranslationResultEffect.ShowDuplicateChineseLanguageDialog
}
