/*
 * Forwards each Preferences snapshot downstream as the system language code read from the settings
 * store's key, or null when unset.
 */
package com.torberex.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class SystemLanguageCodeCollector(
    private val unsafeFlow: FlowCollector<String?>,
    private val settingsDataStore: SettingsDataStoreImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        unsafeFlow.emit(value[settingsDataStore.systemLanguageCode])
    }
}
