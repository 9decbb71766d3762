/*
 * Maps each Preferences snapshot to the Long stored under KEY_NEWS_POPUP_VISIBLE and forwards -1L
 * downstream when that key is absent.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapCollector19(private val collector: FlowCollector<Long>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_NEWS_POPUP_VISIBLE] ?: -1L)
    }
}
