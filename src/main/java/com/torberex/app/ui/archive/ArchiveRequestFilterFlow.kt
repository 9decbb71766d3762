package com.torberex.app.ui.archive

import androidx.paging.i_2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call wraps its own collector, so the filtering restarts for every collection.
 */
class ArchiveRequestFilterFlow(private val upstream: Flow<i_2>): Flow<i_2> {
    override suspend fun collect(collector: FlowCollector<i_2>) {
        // Create an Upstream Collector from the given FlowCollector
        val newUpstream = ArchiveRequestFilterCollector(collector)

        // Use this Upstream Collector to collect the values from upstream
        upstream.collect(newUpstream)
    }
}
