package com.torberex.presentation.translate.audio.result

/**
 * 녹음 다시하기를 클릭했을 때
 * AudioTranslation 화면과 톤앤매너 데이터를 전달하는 함수
 * 
 * @param viewModel 디바운스/스로틀 시간을 가진 뷰모델
 * @param currentState 현재 화면 상태
 */
internal class RecordAgainNavigateEffect(
    private val viewModel: AudioTranslationResultViewModel,
    private val currentState: AudioTranslationResultState.Success
) : () -> AudioTranslationResultEffect {
    /**
     * Passes the view model's debounce and throttle durations, isAiplusAvailable and the selected
     * tone index, in this order.
     */
    override fun invoke(): AudioTranslationResultEffect =
        AudioTranslationResultEffect.NavigateToAudioTranslation(
            viewModel.debounceDuration,
            viewModel.throttleDuration,
            currentState.isAiplusAvailable,
            currentState.selectedToneIndex
        )
}
