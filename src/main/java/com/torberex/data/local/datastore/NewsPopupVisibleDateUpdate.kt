/*
 * Returns an edit lambda that stores the given Long timestamp under the news popup visibility key.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun newsPopupVisibleDateUpdate(timestamp: Long): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_NEWS_POPUP_VISIBLE] = timestamp
    }
