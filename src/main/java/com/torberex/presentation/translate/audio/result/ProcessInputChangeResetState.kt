package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.translate.model.RecordingState

/**
 * 음성 번역 입력 텍스트 변경을 처리하는 함수
 *
 * 입력된 텍스트를 반영하고 번역 결과를 초기화합니다.
 * 녹음 상태를 Retry로 설정하고, 로마자 변환 상태와
 * 목록을 초기화합니다.
 *
 * @param currentState 현재 화면 상태 (Success 상태)
 * @param currentInput 입력된 텍스트
 */
internal class ProcessInputChangeResetState(
    private val currentState: AudioTranslationResultState.Success,
    private val currentInput: String
) : (AudioTranslationResultState) -> AudioTranslationResultState {
    /**
     * 입력 텍스트를 반영하고 번역 결과를 초기화한 화면 상태를 반환
     *
     * @param audioTranslationResultState 현재 화면 상태
     * @return 입력이 반영되고 번역 결과가 초기화된 새로운 화면 상태
     */
    override fun invoke(
        audioTranslationResultState: AudioTranslationResultState
    ): AudioTranslationResultState {
        // Builds from the captured currentState and ignores the invoke argument. Editing the text
        // clears the old translation, both romanize toggles and the similar results, and sets
        // recording to Retry.
        return currentState.copy(
            input = currentInput,
            trInfo = TranslationUiModel(),
            isContentRomanizeClicked = false,
            isTrRomanizeClicked = false,
            similarTranslations = emptyList(),
            recordState = RecordingState.Retry
        )
    }
}
