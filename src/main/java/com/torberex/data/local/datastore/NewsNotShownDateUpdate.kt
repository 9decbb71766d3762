/*
 * Builds an edit lambda that stores the given Int date value under the news not-shown-date key.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun newsNotShownDateUpdate(dateValue: Int): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_NEWS_NOT_SHOWN_DATE] = dateValue
    }
