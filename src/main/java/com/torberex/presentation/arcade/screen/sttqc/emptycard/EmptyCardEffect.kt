/*
 * Marks one-off effects for the empty-card screen; no variants are declared here.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

import com.torberex.core.mvi.ViewEffect

sealed interface EmptyCardEffect : ViewEffect {

}
