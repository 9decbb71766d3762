/*
 * Exposes a stored preference as a cold Flow<Int>; each collect subscribes to the upstream
 * Preferences flow through AiplusToneIndexFlowCollector.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AiplusToneIndexFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(AiplusToneIndexFlowCollector(collector))
    }
}
