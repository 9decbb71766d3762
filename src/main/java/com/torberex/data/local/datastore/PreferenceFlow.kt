/*
 * Maps a flow of Preferences snapshots to a flow of one key's value, which is null whenever the
 * key is absent.
 */
package com.torberex.data.local.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PreferenceFlow<T>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<T>
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(
            PreferenceFlowCollector(
                unsafeFlow = collector,
                key = key
            )
        )
    }
}
