package com.torberex.presentation.translate.audio.result

/**
 * 완료 버튼 클릭을 처리하는 함수
 *
 * 음성 번역 결과 화면에서 완료 버튼이 클릭되었을 때
 * 화면 상태를 업데이트하여 톤앤매너 갱신 상태를 표시합니다.
 *
 * @param currentState 현재 화면 상태 (Success 상태)
 */
internal class ClickDoneState(
    private val currentState: AudioTranslationResultState.Success
) :
    (AudioTranslationResultState) -> AudioTranslationResultState {
    /**
     * @param audioTranslationResultState 이전에 정의해놓은 AudioTranslationResultState

     * @return isToneUpdated가 설정된 AudioTranslationResultState
     */
    override fun invoke(
        audioTranslationResultState: AudioTranslationResultState
    ): AudioTranslationResultState {
        // Uses the captured currentState and ignores the invoke argument. Only isToneUpdated
        // changes; every other field keeps its captured value.
        return currentState.copy(
            isDoneClicked = true
        )
    }
}
