/*
 * Wraps the upstream Preferences flow as a Flow<String?> of the stored token, building a new
 * BaiduSttAccessTokenCollector for each collection.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaiduSttAccessTokenFlow(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsDataStoreImpl
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Because each downstream collector gets its own wrapper, concurrent collections share no
        // collector state.
        upstream.collect(
            BaiduSttAccessTokenCollector(
                collector,
                settings
            )
        )
    }
}
