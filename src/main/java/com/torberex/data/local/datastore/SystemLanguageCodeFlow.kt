/*
 * Emits the stored system language code for each upstream preferences snapshot.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import com.torberex.domain.ext.systemLocaleLanguage
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SystemLanguageCodeFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // Without a stored code, systemLocaleLanguage is applied to Locale.getDefault(), which
            // is read again on every snapshot rather than cached.
            val default = it[PreferenceStorageImpl.KEY_SYSTEM_LANGUAGE_CODE] ?: Locale.getDefault().systemLocaleLanguage()
            collector.emit(default)
        }
    }
}
