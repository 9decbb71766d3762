/*
 * Declares the only user intent on the present-waiting screen: getting the present.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import com.torberex.core.mvi.ViewIntent

sealed interface PresentWaitingIntent : ViewIntent {
    data object OnClickGetPresent : PresentWaitingIntent
}
