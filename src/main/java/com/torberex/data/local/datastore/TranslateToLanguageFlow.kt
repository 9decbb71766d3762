/*
 * Each collect subscribes to the source Preferences flow and forwards translate-to ids through
 * TranslateToLanguageCollector, one per snapshot.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranslateToLanguageFlow(private val source: Flow<Preferences>) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(TranslateToLanguageCollector(collector))
    }
}
