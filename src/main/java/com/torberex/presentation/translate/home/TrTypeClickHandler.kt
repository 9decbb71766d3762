/*
 * Maps a tapped translation type to a navigation intent sent through the callback. AUDIO and IMAGE
 * each send their own intent, and any other TrType value is ignored without sending anything.
 */
package com.torberex.presentation.translate.home

import com.torberex.presentation.translate.model.TrType

internal class TrTypeClickHandler(
    private val onUiAction: (TranslateHomeIntent) -> Unit
) : (TrType) -> Unit {

    override fun invoke(trType: TrType) {
        when (trType) {
            TrType.AUDIO -> {
                onUiAction(TranslateHomeIntent.OnClickNavigateToAudioTr)
            }
            TrType.IMAGE -> {
                onUiAction(TranslateHomeIntent.OnClickNavigateToImageTr)
            }
            else -> {}
        }
    }
}
