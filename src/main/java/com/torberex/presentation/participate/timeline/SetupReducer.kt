/*
 * Reducer for initial setup that stores the current user, possibly null, and whether the
 * pro-translator banner should be visible.
 */
package com.torberex.presentation.participate.timeline

import com.torberex.domain.model.user.UserEntity

class SetupReducer(
    private val me: UserEntity.MeEntity?,
    private val visibleBecomingProBanner: Boolean
) : (ParticipateHomeState) -> ParticipateHomeState {

    override fun invoke(state: ParticipateHomeState): ParticipateHomeState {
        return state.copy(user = me, visibleProTranslatorBanner = visibleBecomingProBanner)
    }
}
