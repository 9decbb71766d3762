/*
 * Exposes the usingLanguageCampaignShownLastDate setting as a flow of Int?, collecting the
 * upstream Preferences flow through a collector that reads that key from each snapshot.
 */
package com.torberex.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class UsingLanguageCampaignShownLastDateFlow(
    private val upstream: Flow<Preferences>,
    private val settingsDataStore: SettingsDataStoreImpl
) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        // Returns only when upstream completes.
        return upstream.collect(
            UsingLanguageCampaignShownLastDateCollector(
                unsafeFlow = collector,
                settingsDataStore = settingsDataStore
            )
        )
    }
}
