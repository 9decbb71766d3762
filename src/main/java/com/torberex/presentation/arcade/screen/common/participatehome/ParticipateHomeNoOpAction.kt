/*
 * Supplies a shared zero-argument function object whose call does nothing.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

internal object ParticipateHomeNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
