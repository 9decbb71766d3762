package com.torberex.presentation.request.point

import com.torberex.domain.model.user.UserEntity

/**
 * A state reducer that copies the user's type and available points into the state. It also clears
 * the secret flag.
 */
class SetupUserInfoState(
    private val user: UserEntity.MeEntity,
    private val isTranslate: Boolean,
) : (RequestPointOptionState) -> RequestPointOptionState {

    override fun invoke(state: RequestPointOptionState): RequestPointOptionState {
        return state.copy(
            userTypeEntity = user.userTypeEntity,
            availablePoint = user.availablePoints,
            availableFreeCount = if (isTranslate) {
                user.freeTranslateRequestCount
            } else {
                user.freeProofreadRequestCount
            },
            _isSecretRequest = false
        )
    }
}
