/*
 * Reads the local mode code from every upstream preferences snapshot and emits it as a string.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.torberex.domain.enums.Mode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocalModeFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // Until a mode is stored, collectors see the Requester mode's code.
            val default = it[PreferenceStorageImpl.KEY_LOCAL_MODE] ?: Mode.Requester.code
            collector.emit(default)
        }
    }
}
