/*
 * Maps each Preferences snapshot to the stored last-lang-list timestamp, emitting 0L when no value
 * has been saved yet.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastLangListTimeStampCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_LAST_LANG_LIST_TIME_STAMP] ?: 0L)
    }
}
