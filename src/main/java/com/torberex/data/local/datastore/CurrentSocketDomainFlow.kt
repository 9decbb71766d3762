/*
 * Projects each upstream preferences snapshot onto the stored socket domain string, emitting again
 * for every snapshot.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentSocketDomainFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // An unset key yields an empty string, never null.
            val default = it[PreferenceStorageImpl.KEY_CURRENT_SOCKET_DOMAIN] ?: ""
            collector.emit(default)
        }
    }
}
