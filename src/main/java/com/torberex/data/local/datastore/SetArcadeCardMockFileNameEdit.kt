/*
 * Stores the file name under the arcade card mock key, replacing any earlier value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setArcadeCardMockFileNameEdit(
    p: MutablePreferences,
    fileName: String,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_ARCADE_CARD_MOCK_FILE_NAME] = fileName }
