/*
 * Builds an edit lambda that writes the given Boolean to the becoming-pro-translator banner
 * visibility preference.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun becomingProTranslatorBannerVisibleUpdate(value: Boolean): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE] =
            value
    }
