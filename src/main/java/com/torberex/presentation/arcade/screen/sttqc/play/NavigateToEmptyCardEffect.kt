/*
 * Maps popup info to the empty-card navigation effect and passes along only the lottie URL.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import com.torberex.presentation.arcade.screen.sttqc.model.PlayPopupInfo

internal class NavigateToEmptyCardEffect(private val popupInfo: PlayPopupInfo) : () -> SttQcPlayEffect {
    override fun invoke(): SttQcPlayEffect = SttQcPlayEffect.NavigateToEmptyCard(popupInfo.lottieUrl)
}
