/*
 * A cold Flow that, on each collect, collects the source Preferences flow and forwards the dialog
 * flag through AudioDeleteDialogVisibleCollector.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AudioDeleteDialogVisibleFlow(private val source: Flow<Preferences>) : Flow<Boolean?> {

    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect(AudioDeleteDialogVisibleCollector(collector))
    }
}
