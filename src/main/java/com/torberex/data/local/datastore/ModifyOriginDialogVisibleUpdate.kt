/*
 * Returns an edit lambda that always writes false into the modify-origin dialog visibility
 * preference.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun modifyOriginDialogVisibleUpdate(): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_MODIFY_ORIGIN_DIALOG_VISIBLE] = false
    }
