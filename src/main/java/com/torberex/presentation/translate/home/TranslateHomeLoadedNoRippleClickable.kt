/*
 * Adds a click handler to a given Modifier that sends OnClickTextInput through onUiAction, with no
 * visual press feedback.
 */
package com.torberex.presentation.translate.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class TranslateHomeLoadedNoRippleClickable(
    private val onUiAction: (TranslateHomeIntent) -> Unit,
) {
    // Clickable without a ripple indication
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, so the press state is not
        // recreated each time this runs.
        val interactionSource = remember { MutableInteractionSource() }

        // A new callback instance is built on each composition and wraps the same onUiAction.
        return composed.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = TranslateHomeLoadedClickTextInput(onUiAction),
        )
    }
}
