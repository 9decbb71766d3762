/*
 * Gives a Boolean flow over a Preferences source: each collect subscribes upstream again and
 * passes snapshots through PreferenceStorageMapCollector14, so a missing key arrives as true.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapFlow14(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PreferenceStorageMapCollector14(collector))
    }
}
