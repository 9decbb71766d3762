/*
 * Collects a gender and an age from select intents and emits a navigation effect carrying both
 * once Confirm arrives. Confirm reads the current state and does nothing while either value is
 * still unset.
 */
package com.torberex.presentation.arcade.usermetadata.genderage

import com.torberex.core.mvi.MVIViewModel

class UserGenderAgeViewModel : MVIViewModel<GenderAgeIntent, GenderAgeState, GenderAgeEffect>() {

    override fun createInitialState(): GenderAgeState {
        return GenderAgeState()
    }

    private fun moveToUserMetadata() {
        val state = state.value
        // -1 marks a gender or age that has not been selected yet
        if (state.gender == -1 || state.age == -1) return
        setEffect {
            GenderAgeEffect.NavigateToUserMetadata(state.gender, state.age)
        }
    }

    override suspend fun processIntent(intent: GenderAgeIntent) {
        when (intent) {
            is GenderAgeIntent.SelectGender -> {
                // A selection can be changed any number of times before Confirm, and the last one
                // wins.
                setState {
                    copy(gender = intent.gender)
                }
            }
            is GenderAgeIntent.SelectAge -> {
                setState {
                    copy(age = intent.age)
                }
            }
            GenderAgeIntent.Confirm -> {
                moveToUserMetadata()
            }
        }
    }
}
