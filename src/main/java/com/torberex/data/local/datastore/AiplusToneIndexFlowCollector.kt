/*
 * Turns each Preferences snapshot into one Int emission, substituting 0 when the tone index key
 * has no entry.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AiplusToneIndexFlowCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[PreferenceStorageImpl.KEY_AIPLUS_TONE_INDEX] ?: 0
        )
    }
}
