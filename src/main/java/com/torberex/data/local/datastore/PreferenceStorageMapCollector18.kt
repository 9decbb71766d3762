/*
 * Maps each Preferences snapshot to the Int under KEY_NEWS_NOT_SHOWN_DATE and forwards an absent
 * key as -1.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapCollector18(private val collector: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_NEWS_NOT_SHOWN_DATE] ?: -1)
    }
}
