/*
 * Cold Flow<Boolean> that, on each collect, feeds the upstream Preferences flow through
 * SpeakingMissionTermsVisibilityFlowCollector and passes its results to the caller.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeakingMissionTermsVisibilityFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpeakingMissionTermsVisibilityFlowCollector(collector))
    }
}
