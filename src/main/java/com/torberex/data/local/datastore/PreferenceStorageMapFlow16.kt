/*
 * Gives a Boolean flow over Preferences: each collect subscribes upstream again through
 * PreferenceStorageMapCollector16, so collectors see true until a value is stored.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapFlow16(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PreferenceStorageMapCollector16(collector))
    }
}
