/*
 * Saves the domain string under the current socket domain key, overwriting any previous entry.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setCurrentSocketDomainEdit(
    p: MutablePreferences,
    domain: String,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_CURRENT_SOCKET_DOMAIN] = domain }
