/*
 * Sealed ViewEffect root type for one-off empty card effects.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

import com.torberex.core.mvi.ViewEffect

sealed interface EmptyCardEffect : ViewEffect
