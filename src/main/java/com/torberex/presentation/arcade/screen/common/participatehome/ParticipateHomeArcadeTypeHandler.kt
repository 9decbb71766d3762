/*
 * Supplies one shared function object that takes an arcade type and ignores it.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.model.ArcadeType

internal object ParticipateHomeArcadeTypeHandler : (ArcadeType) -> Unit {
    override fun invoke(arcadeType: ArcadeType) = Unit
}
