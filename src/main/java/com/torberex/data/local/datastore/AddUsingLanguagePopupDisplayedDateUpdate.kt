/*
 * Builds an edit lambda that writes the given Int date value into the add-using-language popup
 * displayed-date preference.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun addUsingLanguagePopupDisplayedDateUpdate(dateValue: Int): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE] =
            dateValue
    }
