/*
 * Builds the effect that opens self-introduction editing for the userId held in the success state.
 */
package com.torberex.presentation.profile

internal class NavigateEditIntroductionEffect(
    private val success: ProfileState.Success
) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect =
        ProfileEffect.NavigateToEditSelfIntroduction(success.userId)
}
