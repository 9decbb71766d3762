/*
 * Returns an edit lambda that always sets the audio delete dialog visibility preference to false,
 * whatever it held before.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun audioDeleteDialogVisibleUpdate(): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_AUDIO_DELETE_DIALOG_VISIBLE] = false
    }
