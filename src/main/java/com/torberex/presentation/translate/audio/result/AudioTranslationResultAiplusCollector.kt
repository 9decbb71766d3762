/*
 * Receives the combined user-info and AI Plus availability results and applies them to the screen:
 * a success updates an existing Success state through AudioTranslationResultAiplusReducer, an
 * error raises a toast, and loading changes nothing here.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class AudioTranslationResultAiplusCollector(
    private val viewModel: AudioTranslationResultViewModel,
) : FlowCollector<ApiResult<Pair<UserEntity, AiplusRequestAvailableEntity>>> {
    override suspend fun emit(value: ApiResult<Pair<UserEntity, AiplusRequestAvailableEntity>>) {
        when (value) {
            is ApiResult.Loading -> {
                // Loading handled via side effect collection
            }

            is ApiResult.Success -> {
                // Pair order is user first and availability second, matching the combine in the
                // event collector.
                val (userInfo, aiplusAvailability) = value.data
                val state = viewModel.state.value
                // When the screen is not in Success, for example while loading or showing an
                // error, the result is dropped.
                if (state is AudioTranslationResultState.Success) {
                    viewModel.setState(
                        AudioTranslationResultAiplusReducer(aiplusAvailability, state, userInfo)
                    )
                }
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect(AudioTranslationResultErrorMessage(value))
            }
        }
    }
}
