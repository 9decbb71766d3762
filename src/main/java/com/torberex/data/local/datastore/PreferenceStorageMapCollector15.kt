/*
 * Turns each Preferences snapshot into an Int read from
 * KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE, and emits 0 when no value has been stored yet.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapCollector15(private val collector: FlowCollector<Int>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_ADD_USING_LANGUAGE_POPUP_DISPLAYED_DATE] ?: 0)
    }
}
