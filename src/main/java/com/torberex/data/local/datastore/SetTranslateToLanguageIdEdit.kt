/*
 * Stores the translate-to language id into the mutable preferences, overwriting any earlier value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTranslateToLanguageIdEdit(langId: Int) {
    set(PreferenceStorageImpl.PreferencesKeys.KEY_TRANSLATE_TO_LANGUAGE, langId)
}
