/*
 * Forwards each Preferences snapshot downstream as the value under
 * settings.submissionWarningLastShownTime, or as null when that key is unset.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ArcadeSubmissionWarningLastShownTimeCollector(
    private val collector: FlowCollector<Long?>,
    private val settings: SettingsDataStoreImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Suspends until the downstream collector has handled the value.
        collector.emit(value[settings.submissionWarningLastShownTime])
    }
}
