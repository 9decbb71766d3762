/*
 * Gives an Int flow over Preferences: each collect subscribes upstream again through
 * PreferenceStorageMapCollector18, so an unset key reaches collectors as -1.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapFlow18(private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(PreferenceStorageMapCollector18(collector))
    }
}
