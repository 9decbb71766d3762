/*
 * Gives a Long flow over Preferences: each collect subscribes upstream again through
 * PreferenceStorageMapCollector19, so an unset key reaches collectors as -1L.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapFlow19(private val source: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(PreferenceStorageMapCollector19(collector))
    }
}
