/*
 * Maps each Preferences snapshot to the translate-from language id, using Int.MAX_VALUE when
 * absent, so null is never emitted.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TranslateFromLanguageCollector(private val collector: FlowCollector<Int?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[PreferenceStorageImpl.KEY_TRANSLATE_FROM_LANGUAGE] ?: Int.MAX_VALUE)
    }
}
