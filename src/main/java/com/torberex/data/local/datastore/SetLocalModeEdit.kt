/*
 * Persists the mode by its code property rather than the enum itself, under the local mode key.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences
import com.torberex.domain.enums.Mode

internal fun setLocalModeEdit(
    p: MutablePreferences,
    mode: Mode,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_LOCAL_MODE] = mode.code }
