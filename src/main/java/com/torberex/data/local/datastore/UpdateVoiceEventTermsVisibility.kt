/*
 * Sets the voice-event terms visibility flag to false, overwriting any earlier value, as a
 * preferences edit block.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class UpdateVoiceEventTermsVisibility : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceStorageImpl.PreferencesKeys.KEY_VOICE_EVENT_TERMS_VISIBILITY] = false
    }
}
