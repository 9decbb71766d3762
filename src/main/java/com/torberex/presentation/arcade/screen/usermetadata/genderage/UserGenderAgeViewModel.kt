/*
 * Turns intents into state updates. Gender and age selections store their view ids, and confirming
 * emits a navigation effect that carries both ids.
 */
package com.torberex.presentation.arcade.screen.usermetadata.genderage

import com.torberex.core.mvi.MVIViewModel

class UserGenderAgeViewModel :
    MVIViewModel<UserGenderAgeIntent, UserGenderAgeState, UserGenderAgeEffect>() {

    override fun createInitialState() = UserGenderAgeState()

    override suspend fun processIntent(intent: UserGenderAgeIntent) {
        when (intent) {
            is UserGenderAgeIntent.OnChangedAge -> setState {
                copy(ageId = intent.selectedViewId)
            }

            UserGenderAgeIntent.OnClickConfirm -> moveToUserMetadata()
            is UserGenderAgeIntent.OnChangedGender -> setState {
                copy(genderId = intent.selectedViewId)
            }
        }
    }

    private fun moveToUserMetadata() {
        // Reads a single state snapshot, so both ids come from the same value.
        val state = this.state.value

        // A confirm before both selections are made is ignored, which matches isInputComplete in
        // the state.
        if (state.genderId == -1 || state.ageId == -1) return

        setEffect { UserGenderAgeEffect.NavigateToUserMetadata(state.genderId, state.ageId) }
    }
}
