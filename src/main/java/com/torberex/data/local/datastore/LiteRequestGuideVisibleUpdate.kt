/*
 * Builds an edit lambda that writes the given visibility flag to the lite request guide
 * preference.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

private fun liteRequestGuideVisibleUpdate(isVisible: Boolean): suspend (MutablePreferences) -> Unit =
    { preferences ->
        preferences[PreferenceStorageImpl.PreferencesKeys.KEY_LITE_REQUEST_GUIDE_VISIBLE] =
            isVisible
    }
