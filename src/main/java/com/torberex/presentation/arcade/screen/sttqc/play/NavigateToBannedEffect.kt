/*
 * Turns popup info into a banned-navigation effect and forwards only its lottie URL and restricted
 * hour.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.screen.sttqc.model.PlayPopupInfo

internal class NavigateToBannedEffect(private val popupInfo: PlayPopupInfo) : () -> SttQcPlayEffect {
    override fun invoke(): SttQcPlayEffect = SttQcPlayEffect.NavigateToBanned(popupInfo.lottieUrl, popupInfo.restrictedHour)
}
