/*
 * Gives an Int flow over a Preferences source: each collect subscribes upstream again through
 * PreferenceStorageMapCollector15, so an unset key arrives as 0.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapFlow15(private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(PreferenceStorageMapCollector15(collector))
    }
}
