/*
 * Turns each Preferences snapshot into one Boolean emission, forwarding the stored flag, or true
 * when the key is absent from the snapshot.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SpeakingMissionTermsVisibilityFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[PreferenceStorageImpl.KEY_SPEAKING_MISSION_TERMS_VISIBILITY] ?: true
        )
    }
}
