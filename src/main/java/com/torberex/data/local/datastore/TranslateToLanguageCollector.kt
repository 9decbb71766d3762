/*
 * Maps each Preferences snapshot to the translate-to language id, falling back to -1 when absent,
 * so null is never emitted.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TranslateToLanguageCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_TRANSLATE_TO_LANGUAGE] ?: -1)
    }
}
