/*
 * Maps each Preferences snapshot to the stored recent proofread language value, substituting
 * Int.MAX_VALUE when the key is missing.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class RecentProofreadLanguageCollector(private val collector: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_RECENT_PROOFREAD_LANGUAGE] ?: Int.MAX_VALUE)
    }
}
