/*
 * Builds the flow that loads the profile for this view model's userId, wrapped by asResult into
 * loading, success or error states.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.util.asResult

internal fun EditExperienceViewModel.flatMapLatestUserProfile(
    token: BaseViewModel.SignalState
) = getUserProfileUseCase(userId).asResult()
