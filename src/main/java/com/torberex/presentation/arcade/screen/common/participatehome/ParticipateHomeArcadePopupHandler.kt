/*
 * Supplies one shared, stateless function object that takes popup info and an arcade type and
 * ignores both arguments.
 */
package com.torberex.presentation.arcade.screen.common.participatehome

import com.torberex.presentation.common.model.ArcadeParticipatePopupInfo
import com.torberex.presentation.common.model.ArcadeType

internal object ParticipateHomeArcadePopupHandler : (ArcadeParticipatePopupInfo, ArcadeType) -> Unit {
    override fun invoke(info: ArcadeParticipatePopupInfo, type: ArcadeType) = Unit
}
