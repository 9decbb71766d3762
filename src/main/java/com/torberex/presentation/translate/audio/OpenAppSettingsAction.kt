/*
 * Opens the system app-details settings page for the package held in the success state. It then
 * clears the dialog and dispatches OnNavigateBack, in that order.
 */
package com.torberex.presentation.translate.audio

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.MutableState

import com.torberex.presentation.common.model.DialogEvent

private class OpenAppSettingsAction(
    private val state: AudioTranslationState,
    private val context: Context,
    private val action: (AudioTranslationIntent) -> Unit,
    private val dialogEvent: MutableState<DialogEvent>,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The state must be AudioTranslationState.Success. Any other subtype makes this cast
            // throw before anything is launched.
            data = Uri.parse("package:${(state as AudioTranslationState.Success).applicationId}")
            addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets startActivity work from a non-Activity context. Assigning flags
            // replaces any flags set before.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
        dialogEvent.value = DialogEvent.NONE
        action(AudioTranslationIntent.OnNavigateBack)
    }
}
