/*
 * Builds the effect that opens work-experience editing, carrying the userId taken from the success
 * state.
 */
package com.torberex.presentation.profile

internal class NavigateWorkExperienceEffect(private val success: ProfileState.Success) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        return ProfileEffect.NavigateToEditWorkExperience(success.userId)
    }
}
