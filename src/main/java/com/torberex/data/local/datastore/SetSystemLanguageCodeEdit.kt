/*
 * Writes the system language code into the preferences being edited, replacing any earlier value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setSystemLanguageCodeEdit(code: String) {
    set(PreferenceStorageImpl.PreferencesKeys.KEY_SYSTEM_LANGUAGE_CODE, code)
}
