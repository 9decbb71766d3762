/*
 * Marker type for one-off effects of the result screen; it declares no members.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import com.torberex.core.mvi.ViewEffect

sealed interface PresentResultEffect : ViewEffect
