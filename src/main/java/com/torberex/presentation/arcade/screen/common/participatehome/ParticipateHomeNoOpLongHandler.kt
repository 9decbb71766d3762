/*
 * Shared function object that takes a Long and ignores it.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

internal object ParticipateHomeNoOpLongHandler : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
