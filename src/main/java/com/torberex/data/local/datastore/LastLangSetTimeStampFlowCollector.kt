/*
 * Turns each Preferences snapshot into one Long emission, converting the stored value with toLong
 * and defaulting to 0 when unset.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastLangSetTimeStampFlowCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[PreferenceStorageImpl.KEY_LAST_LANG_SET_TIME_STAMP]?.toLong() ?: 0L
        )
    }
}
