package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.ClickFrom

/**
 * 로마자 변환 버튼 클릭 처리 클래스
 *
 * 로마자 변환 버튼의 상태를 토글합니다.
 * 현재 상태를 반전시키는 방식으로 동작합니다.
 *
 * @param clickFrom 클릭한 위치 (소스 또는 번역)
 * @param currentState 현재 화면 상태
 */
internal class ClickRomanizeState(
    private val clickFrom: ClickFrom,
    private val currentState: AudioTranslationResultState.Success
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    /**
     * 로마자 변환 버튼 클릭 처리
     *
     * 클릭한 위치에 따라 로마자 변환 상태를 토글합니다.
     * - 소스 텍스트: isContentRomanizeClicked 상태 반전
     * - 번역 텍스트: isTrRomanizeClicked 상태 반전
     *
     * @param audioTranslationResultState 현재 화면 상태
     * @return 상태가 변경된 새로운 화면 상태
     */
    override fun invoke(
        audioTranslationResultState: AudioTranslationResultState
    ): AudioTranslationResultState {
        // Each click flips only the flag for its own side, so the source and translation toggles
        // never affect each other.
        return when (clickFrom) {
            ClickFrom.From -> currentState.copy(
                isContentRomanizeClicked = !currentState.isContentRomanizeClicked
            )

            // This when has no else branch, so adding a ClickFrom value makes it fail to compile
            // until that case is handled.
            ClickFrom.To -> currentState.copy(
                isTrRomanizeClicked = !currentState.isTrRomanizeClicked
            )
        }
    }
}
