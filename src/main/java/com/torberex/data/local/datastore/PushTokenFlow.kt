/*
 * Emits the stored push token for each upstream preferences snapshot, one value per snapshot.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PushTokenFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // An absent token becomes an empty string.
            val default = it[PreferenceStorageImpl.KEY_PUSH_TOKEN] ?: ""
            collector.emit(default)
        }
    }
}
