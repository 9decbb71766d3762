/*
 * Maps each Preferences snapshot to the Boolean under KEY_LITE_REQUEST_GUIDE_VISIBLE and forwards
 * true downstream whenever that key has never been written.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapCollector17(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_LITE_REQUEST_GUIDE_VISIBLE] ?: true)
    }
}
