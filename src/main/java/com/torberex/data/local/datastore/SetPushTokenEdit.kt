/*
 * Saves the push token under its preferences key, replacing any stored token.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setPushTokenEdit(
    p: MutablePreferences,
    token: String,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_PUSH_TOKEN] = token }
