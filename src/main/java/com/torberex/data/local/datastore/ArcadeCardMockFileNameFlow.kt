/*
 * Wraps a Preferences flow so each collect call collects the source anew through
 * ArcadeCardMockFileNameCollector, yielding file names.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArcadeCardMockFileNameFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) =
        source.collect(ArcadeCardMockFileNameCollector(collector))
}
