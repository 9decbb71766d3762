/*
 * Collecting this flow collects the source Preferences flow, turning each snapshot into one Int
 * through RecentProofreadLanguageCollector.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentProofreadLanguageFlow(private val source: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(RecentProofreadLanguageCollector(collector))
    }
}
