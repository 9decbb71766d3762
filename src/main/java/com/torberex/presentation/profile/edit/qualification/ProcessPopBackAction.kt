/*
 * Saves the edited qualification through the profile update use case and reports the outcome as
 * view-model effects. run() sends the user id and the converted qualification. It sets the loading
 * effect for each emitted result, true only while loading. On success it emits the completion
 * effect, and on error it shows a toast.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.usecase.user.UpdateUserProfileUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.profile.model.toUpdateQualificationParam
import kotlinx.coroutines.flow.onEach

private class ProcessPopBackAction(
    private val success: EditQualificationState.Success,
    private val viewModel: EditQualificationViewModel
) {
    suspend fun run() {
        // With no qualification in the state, nothing is sent and no effect fires.
        val qualification = success.qualification ?: return
        viewModel.updateUserProfileUseCase(
            UpdateUserProfileUseCase.Params(
                success.userId,
                qualification.toUpdateQualificationParam()
            )
        ).asResult().onEach { result: ApiResult<UserProfileEntity> ->
            viewModel.setLoadingEffect { result is ApiResult.Loading }
        }.collect { result ->
            when (result) {
                is ApiResult.Loading -> {} // no-op
                is ApiResult.Success -> {
                    viewModel.setEffect { EditQualificationEffect.UpdateQualificationComplete }
                }
                is ApiResult.Error -> {
                    viewModel.setToastEffect {
                        // The toast uses the exception's own message when it converts to the base
                        // exception type, and otherwise the localized fallback string.
                        result.exception.asBaseExceptionOrNull()?.message
                            ?: LangSet["disconnect_interval"]
                    }
                }
            }
        }
    }
}
