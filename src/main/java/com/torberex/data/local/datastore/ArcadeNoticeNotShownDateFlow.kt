/*
 * Cold Flow<Long> over the upstream Preferences; each collect starts a fresh upstream collection
 * wrapped in ArcadeNoticeNotShownDateFlowCollector, which maps every snapshot.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArcadeNoticeNotShownDateFlow(
    private val upstream: Flow<Preferences>
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ArcadeNoticeNotShownDateFlowCollector(collector))
    }
}
