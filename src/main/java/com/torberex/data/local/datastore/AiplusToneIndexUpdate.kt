/*
 * Returns an edit lambda that stores the given tone index as an Int in the preferences.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun aiplusToneIndexUpdate(index: Int): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_AIPLUS_TONE_INDEX] = index
    }
