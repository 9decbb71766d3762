/*
 * Builds a suspend edit block for DataStore's edit, which stores the token under one key or clears
 * it.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun baiduSttAccessTokenEdit(
    token: String?,
    settingsDataStore: SettingsDataStoreImpl
): suspend (MutablePreferences) -> Unit {
    return { preferences ->
        if (token != null) {
            preferences[settingsDataStore.baiduSttAccessToken] = token
        } else {
            // A null token deletes the entry instead of writing a value.
            preferences.remove(settingsDataStore.baiduSttAccessToken)
        }
    }
}
