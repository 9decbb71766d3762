/*
 * Cold Flow<Boolean>; each collect call runs the upstream Preferences flow through
 * VoiceEventTermsVisibilityFlowCollector and suspends until that upstream completes.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceEventTermsVisibilityFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(VoiceEventTermsVisibilityFlowCollector(collector))
    }
}
