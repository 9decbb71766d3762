/*
 * Turns each Preferences snapshot into one Long emission: the stored value converted with toLong,
 * or -1 when the key is absent.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ArcadeNoticeNotShownDateFlowCollector(
    private val collector: FlowCollector<Long>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[PreferenceStorageImpl.KEY_ARCADE_NOTICE_NOT_SHOWN_DATE]?.toLong() ?: -1L
        )
    }
}
