/*
 * Stores the date given at construction under the select-update-not-shown key, and is shaped like
 * a DataStore edit block.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class UpdateSelectUpdateNotShownDate(
    private val dateValue: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceStorageImpl.PreferencesKeys.KEY_SELECT_UPDATE_NOT_SHOWN_DATE] = dateValue
    }
}
