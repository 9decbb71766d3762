/*
 * Shared function object that accepts a String and ignores it.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

internal object ParticipateHomeTextHandler : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
