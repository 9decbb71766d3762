/*
 * Maps each Preferences snapshot to the stored audio-delete-dialog flag for the wrapped collector,
 * emitting true when the key is absent.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AudioDeleteDialogVisibleCollector(private val collector: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_AUDIO_DELETE_DIALOG_VISIBLE] ?: true)
    }
}
