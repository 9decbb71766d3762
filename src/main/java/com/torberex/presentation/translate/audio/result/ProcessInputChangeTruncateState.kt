package com.torberex.presentation.translate.audio.result

/**
 * 음성 번역 입력 텍스트 변경을 처리하는 함수
 *
 * 텍스트가 너무 긴 경우 최대 길이로 잘라냅니다.
 * 최대 길이를 초과한 경우 텍스트를 잘라냅니다.
 *
 * @param currentState 현재 화면 상태 (Success 상태)
 * @param currentInput 입력된 텍스트
 */
internal class ProcessInputChangeTruncateState(
    private val currentState: AudioTranslationResultState.Success,
    private val currentInput: String
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    /**
     * 최대 길이를 초과한 경우 텍스트를 잘라낸 화면 상태를 반환
     *
     * @param audioTranslationResultState 현재 화면 상태
     * @return 텍스트가 잘린 새로운 화면 상태
     */
    override fun invoke(
        audioTranslationResultState: AudioTranslationResultState
    ): AudioTranslationResultState {
        // take(400) keeps the first 400 characters, so a 450-character input becomes 400 and
        // shorter input is unchanged. Only contentText changes.
        return currentState.copy(
            input = currentInput.take(400)
        )
    }
}
