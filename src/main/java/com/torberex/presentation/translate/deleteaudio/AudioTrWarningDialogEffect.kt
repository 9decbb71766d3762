/*
 * The one effect, which tells the dialog to run its confirm listener and close.
 */
package com.torberex.presentation.translate.deleteaudio

import com.torberex.core.mvi.ViewEffect

sealed interface AudioTrWarningDialogEffect : ViewEffect {
    data object OnDismiss : AudioTrWarningDialogEffect
}
