/*
 * Saves the domain string under the current domain key of the given mutable preferences.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setCurrentDomainEdit(
    p: MutablePreferences,
    domain: String,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_CURRENT_DOMAIN] = domain }
