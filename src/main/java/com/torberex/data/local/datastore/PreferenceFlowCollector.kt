/*
 * For each Preferences snapshot, passes on only the value under one key, or null when it is
 * absent.
 */
package com.torberex.data.local.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class PreferenceFlowCollector<T>(
    private val unsafeFlow: FlowCollector<T?>,
    private val key: Preferences.Key<T>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Every snapshot emits, even when this key's value is unchanged.
        unsafeFlow.emit(value[key])
    }
}
