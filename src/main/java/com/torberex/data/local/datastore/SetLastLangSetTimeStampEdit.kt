/*
 * Stores a Long time under the last language set timestamp key, replacing earlier values.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setLastLangSetTimeStampEdit(
    p: MutablePreferences,
    time: Long,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_LAST_LANG_SET_TIME_STAMP] = time }
