/*
 * Builds the complete Success state once the initial bundle arrives, combining bundle values
 * (language pair, system language, user, tones) with values held by the view model.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.model.AiPlusToneInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel

/**
 * The current state is ignored, so applying this replaces any earlier Success state entirely.
 * isAiplusAvailable comes from the view model rather than the bundle, and tones are the
 * docTypeList of aiplusToneInfos. A 250-character transcript is under the 400 limit and becomes
 * the input whole.
 */
internal class AudioTranslationResultSuccessReducer(
    private val aiplusToneInfos: AiPlusToneInfoUiModel,
    private val viewModel: AudioTranslationResultViewModel,
    private val systemLanguageId: Int,
    private val languagePair: LanguagePairUiModel,
    private val userEntity: UserEntity,
) : (AudioTranslationResultState) -> AudioTranslationResultState {

    /**
     * Duration, STT result, path and tone index are read from the view model when applied. A
     * 1,000-character transcript gives a 400-character initial input.
     */
    override fun invoke(current: AudioTranslationResultState): AudioTranslationResultState =
        AudioTranslationResultState.Success(
            duration = viewModel.duration,
            sttResult = viewModel.sttResult,
            recordingFilePath = viewModel.recordingFilePath,
            input = viewModel.sttResult.take(400),
            systemLangId = systemLanguageId,
            languagePair = languagePair,
            isAiplusAvailable = viewModel.isAiplusAvailable,
            userEntity = userEntity,
            selectedToneIndex = viewModel.getAiplusToneIndex(),
            tones = aiplusToneInfos.docTypeList,
        )
}
