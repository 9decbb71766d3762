/*
 * Works as a single-key edit block: when invoked on a MutablePreferences, it writes the given
 * value under the given key and overwrites any previous value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class EditPreferenceAction<T>(
    private val key: Preferences.Key<T>,
    private val value: T
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[key] = value
    }
}
