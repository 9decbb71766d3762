/*
 * Each collect call subscribes to the source Preferences flow and relays timestamps via
 * LastLangListTimeStampCollector, so every Preferences emission yields one Long.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastLangListTimeStampFlow(
    private val source: Flow<Preferences>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(LastLangListTimeStampCollector(collector))
    }
}
