/*
 * Forwards each Preferences snapshot downstream as only the stored arcade card mock file name.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ArcadeCardMockFileNameCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the key emits null rather than being skipped.
        collector.emit(value[PreferenceStorageImpl.PreferencesKeys.KEY_ARCADE_CARD_MOCK_FILE_NAME])
    }
}
