package com.torberex.presentation.translate.audio.result

/**
 * 톤앤매너가 선택됐을 때 체크하기 위한 클래스
 *
 * @param currentState 현재 화면 상태
 * @param index 선택된 톤앤매너의 인덱스
 */
internal class SelectToneState(
    private val currentState: AudioTranslationResultState.Success,
    private val index: Int
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    override fun invoke(
        audioTranslationResultState: AudioTranslationResultState
    ): AudioTranslationResultState {
        // Selecting a tone also sets isToneUpdated. The index is stored as given, with no range
        // check.
        return currentState.copy(
            isDoneClicked = true,
            selectedToneIndex = index
        )
    }
}
