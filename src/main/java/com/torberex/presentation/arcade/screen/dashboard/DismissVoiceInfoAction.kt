/*
 * Builds a remembered handler that closes the voice info terms sheet and clears the pending voice
 * type to NONE. It writes the same two states the confirm action does, but sends no intent.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torberex.presentation.arcade.model.ArcadeVoiceType

@Composable
internal fun rememberDismissVoiceInfoAction(
    isVoiceInfoTermsBottomSheetOpen: MutableState<Boolean>,
    currentArcadeVoiceType: MutableState<ArcadeVoiceType>
): () -> Unit {
    // Keyed on both state objects, since the handler holds them directly and must be rebuilt if
    // the caller passes new ones.
    return remember(isVoiceInfoTermsBottomSheetOpen, currentArcadeVoiceType) {
        DismissVoiceInfoAction(
            isVoiceInfoTermsBottomSheetOpen = isVoiceInfoTermsBottomSheetOpen,
            currentArcadeVoiceType = currentArcadeVoiceType
        )
    }
}

private class DismissVoiceInfoAction(
    private val isVoiceInfoTermsBottomSheetOpen: MutableState<Boolean>,
    private val currentArcadeVoiceType: MutableState<ArcadeVoiceType>
) : () -> Unit {
    override fun invoke() {
        isVoiceInfoTermsBottomSheetOpen.value = false
        // Resetting to NONE matches the confirm path, so both ways of closing the sheet leave the
        // same state.
        currentArcadeVoiceType.value = ArcadeVoiceType.NONE
    }
}
