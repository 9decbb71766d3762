/*
 * Builds an edit lambda that stores the given Long date value under the arcade notice
 * not-shown-date key.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun arcadeNoticeNotShownDateUpdate(dateValue: Long): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_ARCADE_NOTICE_NOT_SHOWN_DATE] =
            dateValue
    }
