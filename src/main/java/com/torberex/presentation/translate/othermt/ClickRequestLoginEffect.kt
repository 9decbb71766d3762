/*
 * Supplies the effect that sends the user to the login screen.
 */
package com.torberex.presentation.translate.othermt

object ClickRequestLoginEffect : () -> OtherMtEffect {
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.NavigateToLogin
}
