/*
 * Exposes a Preferences flow as a Flow of Long by collecting the source through
 * LastShownTimeCollector, so each upstream snapshot yields one value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LastShownTimeFlow(private val source: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(LastShownTimeCollector(collector))
    }
}
