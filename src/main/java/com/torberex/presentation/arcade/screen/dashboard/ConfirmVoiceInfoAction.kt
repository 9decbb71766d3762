/*
 * Builds a remembered click handler that confirms the voice info terms. It sends the selected
 * voice type as an intent, then closes the terms sheet and resets the selection to NONE. Both
 * MutableState objects belong to the caller, so the writes here recompose whatever reads them.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torberex.presentation.arcade.model.ArcadeVoiceType

@Composable
internal fun rememberConfirmVoiceInfoAction(
    action: (ArcadeDashboardIntent) -> Unit,
    currentArcadeVoiceType: MutableState<ArcadeVoiceType>,
    isVoiceInfoTermsBottomSheetOpen: MutableState<Boolean>
): () -> Unit {
    // Keyed on all three inputs, so a new handler is made only when the action or either state
    // object changes identity.
    return remember(action, currentArcadeVoiceType, isVoiceInfoTermsBottomSheetOpen) {
        ConfirmVoiceInfoAction(
            action = action,
            currentArcadeVoiceType = currentArcadeVoiceType,
            isVoiceInfoTermsBottomSheetOpen = isVoiceInfoTermsBottomSheetOpen
        )
    }
}

private class ConfirmVoiceInfoAction(
    private val action: (ArcadeDashboardIntent) -> Unit,
    private val currentArcadeVoiceType: MutableState<ArcadeVoiceType>,
    private val isVoiceInfoTermsBottomSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The type is read before it is reset below. Swapping the order would always send NONE.
        action.invoke(ArcadeDashboardIntent.OnClickVoiceInfoConfirmed(currentArcadeVoiceType.value))
        isVoiceInfoTermsBottomSheetOpen.value = false
        currentArcadeVoiceType.value = ArcadeVoiceType.NONE
    }
}
