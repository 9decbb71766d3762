/*
 * Turns each Preferences snapshot into one Long emission, giving the stored value via toLong, or
 * -1 when the key has no entry.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectUpdateNotShownDateFlowCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[PreferenceStorageImpl.KEY_SELECT_UPDATE_NOT_SHOWN_DATE]?.toLong() ?: -1L
        )
    }
}
