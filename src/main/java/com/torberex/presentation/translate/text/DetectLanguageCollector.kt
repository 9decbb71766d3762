/*
 * Reacts to one language-detection result by updating the view model's detected language or
 * showing an error toast. A success with a usable id is resolved again through
 * getDetectedLanguageUseCase, whose flow is collected here, so handle suspends until that flow
 * completes. Loading results are ignored at both levels, and both error levels fall back to the
 * same toast text.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.translate.LanguageDetectionEntity
import com.torberex.domain.usecase.util.GetDetectedLanguageUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.translate.model.LanguageDetectionResultUiModel
import com.torberex.presentation.translate.model.toUiModel

import kotlinx.coroutines.flow.collectLatest

class DetectLanguageCollector(
    private val viewModel: TextTranslateViewModel
) {

    suspend fun handle(result: ApiResult<LanguageDetectionEntity>) {
        when (result) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                val entity = result.data
                // A languageId of -1 counts as no detection: the state gets an empty
                // LanguageInfoUiModel and the use case is not called.
                if (entity.languageId == -1) {
                    viewModel.updateStateWithLanguageDetection(
                        detectedLanguage = LanguageInfoUiModel()
                    )
                } else {
                    // The entity's confidence and code become the use case params; collectLatest
                    // cancels work on an earlier emission when a newer one arrives.
                    viewModel.getDetectedLanguageUseCase(
                        GetDetectedLanguageUseCase.Params(entity.confidence, entity.code)
                    ).asResult().collectLatest { detectedLanguage ->
                        when (detectedLanguage) {
                            is ApiResult.Loading -> {}
                            is ApiResult.Success -> {
                                // Both outcomes update the state, and NotDetected uses an empty
                                // LanguageInfoUiModel, the same as the -1 case.
                                when (val language = detectedLanguage.data.toUiModel()) {
                                    LanguageDetectionResultUiModel.NotDetected -> {
                                        viewModel.updateStateWithLanguageDetection(
                                            detectedLanguage = LanguageInfoUiModel()
                                        )
                                    }
                                    is LanguageDetectionResultUiModel.Detected -> {
                                        viewModel.updateStateWithLanguageDetection(
                                            detectedLanguage = language.language
                                        )
                                    }
                                }
                            }
                            is ApiResult.Error -> {
                                // The toast shows the base exception's message, or the
                                // disconnect_interval text when the exception is not a base
                                // exception or has no message.
                                viewModel.setToastEffect(
                                    builder = { detectedLanguage.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"] }
                                )
                            }
                        }
                    }
                }
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(
                    builder = { result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"] }
                )
            }
        }
    }
}
