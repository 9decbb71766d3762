/*
 * Adapts a Long collector so it can receive Preferences: each snapshot it is given is reduced to
 * the stored submission-warning last-shown time and passed on.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LastShownTimeCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val lastShownTime = value[PreferenceStorageImpl.KEY_SUBMISSION_WARNING_LAST_SHOWN_TIME] ?: 0L // 사용되지 않았을 경우 기본값 0 반환
        collector.emit(lastShownTime)
    }
}
