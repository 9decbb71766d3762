/*
 * Forwards each Preferences snapshot downstream as the string stored under
 * settings.baiduSttAccessToken, emitting null when no value is stored.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BaiduSttAccessTokenCollector(
    private val collector: FlowCollector<String?>,
    private val settings: SettingsDataStoreImpl
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[settings.baiduSttAccessToken])
    }
}
