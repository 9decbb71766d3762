/*
 * Forwards, for each stored preferences snapshot, whether the audio delete dialog should be
 * visible to the wrapped collector.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferenceStorageMapCollector13(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields true, so the dialog stays visible until false is stored.
        collector.emit(value[PreferenceStorageImpl.KEY_AUDIO_DELETE_DIALOG_VISIBLE] ?: true)
    }
}
