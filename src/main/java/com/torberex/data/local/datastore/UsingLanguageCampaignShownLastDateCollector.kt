/*
 * Turns each Preferences snapshot into the Int stored under the settings store's
 * usingLanguageCampaignShownLastDate key and emits it downstream.
 */
package com.torberex.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UsingLanguageCampaignShownLastDateCollector(
    private val unsafeFlow: FlowCollector<Int?>,
    private val settingsDataStore: SettingsDataStoreImpl
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null is emitted when the key is unset.
        unsafeFlow.emit(value[settingsDataStore.usingLanguageCampaignShownLastDate])
    }
}
