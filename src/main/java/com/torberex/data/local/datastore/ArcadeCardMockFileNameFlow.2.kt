package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArcadeCardMockFileNameFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { preferences ->
            val default = preferences[PreferenceStorageImpl.KEY_ARCADE_CARD_MOCK_FILE_NAME] ?: ""

            // Emits an empty string when no file name is stored, and again on each unrelated
            // preference write.
            collector.emit(default)
        }
    }
}
