/*
 * Gives a Boolean view of a Preferences flow: each collect subscribes to the source again and
 * routes every snapshot through PreferenceStorageMapCollector13 into the caller's collector.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapFlow13(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PreferenceStorageMapCollector13(collector))
    }
}
