/*
 * Turns each emitted profile-update result into a one-off UI effect on the view model: a success
 * navigates to qualification editing with the checked fields, and an error shows a toast.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

/**
 * Navigation uses the relatedFieldList of the state passed in here, not one read again from the
 * view model.
 */
internal class ProfileUpdateResultCollector(
    private val viewModel: RelateFieldSelectorViewModel,
    private val state: RelateFieldSelectorState.Success
) : FlowCollector<ApiResult<UserProfileEntity>> {

    override suspend fun emit(result: ApiResult<UserProfileEntity>) = when (result) {
        is ApiResult.Success -> viewModel.setEffect {
            RelateFieldSelectorEffect.NavigateToEditQualification(
                state.relatedFieldList.filter { it.isChecked }
            )
        }

        // Falls back to a generic connection message when the error carries none
        is ApiResult.Error -> viewModel.setToastEffect {
            result.exception.asBaseExceptionOrNull()?.message
                ?: LangSet["disconnect_interval"]
        }

        is ApiResult.Loading -> Unit
    }
}
