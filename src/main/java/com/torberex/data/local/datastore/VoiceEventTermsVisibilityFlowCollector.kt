/*
 * Turns each Preferences snapshot into one Boolean emission, using the stored flag and falling
 * back to true when it is absent.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class VoiceEventTermsVisibilityFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[PreferenceStorageImpl.KEY_VOICE_EVENT_TERMS_VISIBILITY] ?: true
        )
    }
}
