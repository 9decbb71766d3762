/*
 * Intents the dialog sends for a checkbox click and for confirm, which carries the Purpose read
 * from the arguments.
 */
package com.torberex.presentation.translate.deleteaudio

import com.torberex.core.mvi.ViewIntent

sealed interface AudioTrWarningDialogIntent : ViewIntent {
    data object CheckboxNotAgainToggled : AudioTrWarningDialogIntent
    @JvmInline
    value class ConfirmClicked(val purpose: Purpose) : AudioTrWarningDialogIntent
}
