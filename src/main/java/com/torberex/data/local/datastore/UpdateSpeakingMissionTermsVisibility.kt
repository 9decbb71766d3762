/*
 * Sets the speaking-mission terms visibility flag to false. It takes no input, so each run stores
 * the same value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class UpdateSpeakingMissionTermsVisibility : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PreferenceStorageImpl.PreferencesKeys.KEY_SPEAKING_MISSION_TERMS_VISIBILITY] = false
    }
}
