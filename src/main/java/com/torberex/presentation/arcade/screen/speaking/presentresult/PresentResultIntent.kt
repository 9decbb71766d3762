/*
 * Marker type for user actions sent to the result screen; it declares no members.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import com.torberex.core.mvi.ViewIntent

sealed interface PresentResultIntent : ViewIntent
