/*
 * Stores the translate-from language id into the mutable preferences, overwriting any earlier
 * value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTranslateFromLanguageIdEdit(langId: Int) {
    set(PreferenceStorageImpl.PreferencesKeys.KEY_TRANSLATE_FROM_LANGUAGE, langId)
}
