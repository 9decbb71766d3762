/*
 * A second shared Long handler that also discards its argument.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

internal object ParticipateHomeNoOpLongSecondHandler : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
