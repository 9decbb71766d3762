/*
 * Maps each Preferences snapshot to the Boolean under KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE
 * and forwards true downstream whenever that key is missing.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapCollector16(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_BECOMING_PRO_TRANSLATOR_BANNER_VISIBLE] ?: true)
    }
}
