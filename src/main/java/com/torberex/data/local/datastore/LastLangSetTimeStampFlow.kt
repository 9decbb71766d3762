/*
 * Cold Flow<Long> for a stored timestamp preference; each collect runs the upstream Preferences
 * flow through LastLangSetTimeStampFlowCollector until upstream completes.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastLangSetTimeStampFlow(
    private val upstream: Flow<Preferences>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LastLangSetTimeStampFlowCollector(collector))
    }
}
