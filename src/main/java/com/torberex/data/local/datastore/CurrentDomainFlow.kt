/*
 * Maps each preferences snapshot from upstream to the stored current domain, emitting once per
 * snapshot even when only other keys changed.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentDomainFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // A missing key gives an empty string.
            val default = it[PreferenceStorageImpl.KEY_CURRENT_DOMAIN] ?: ""
            collector.emit(default)
        }
    }
}
