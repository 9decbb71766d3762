/*
 * Builds a verify effect from the held user's verification, read each time it is invoked.
 */
package com.torberex.presentation.arcade.play

import arcade.ArcadeUser

internal class VerifyUserEffect(
    private val user: ArcadeUser
) : () -> ArcadePlayEffect {

    override fun invoke() = ArcadePlayEffect.Verify.verifyEffect(
        ArcadePlayEffect.Verify.verifyState(user.verification)
    )
}
