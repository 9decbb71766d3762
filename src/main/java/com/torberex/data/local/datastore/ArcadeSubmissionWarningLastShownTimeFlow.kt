/*
 * Turns the upstream Preferences flow into a Flow<Long?> of the submission-warning last-shown
 * time, mapping every snapshot through ArcadeSubmissionWarningLastShownTimeCollector.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArcadeSubmissionWarningLastShownTimeFlow(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsDataStoreImpl
) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) {
        // This call suspends until the upstream flow completes or the caller is cancelled.
        upstream.collect(
            ArcadeSubmissionWarningLastShownTimeCollector(
                collector,
                settings
            )
        )
    }
}
