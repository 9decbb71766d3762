/*
 * Stores a Long time under the last language list timestamp key, replacing earlier values.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setLastLangListTimeStampEdit(
    p: MutablePreferences,
    time: Long,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_LAST_LANG_LIST_TIME_STAMP] = time }
