/*
 * Supplies the effect that opens the account information screen.
 */
package com.torberex.presentation.translate.othermt

object ClickRequestAccountInfoEffect : () -> OtherMtEffect {
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.NavigateAccountInfo
}
