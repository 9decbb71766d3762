/*
 * Stores the language id as an Int under the recent proofread language key.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setRecentProofreadLanguageIdEdit(
    p: MutablePreferences,
    langId: Int,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_RECENT_PROOFREAD_LANGUAGE] = langId }
