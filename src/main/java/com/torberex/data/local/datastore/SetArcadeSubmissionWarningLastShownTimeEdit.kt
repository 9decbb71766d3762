/*
 * Records a Long time under the submission warning last-shown key, overwriting any earlier value.
 */
package com.torberex.data.local.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun setArcadeSubmissionWarningLastShownTimeEdit(
    p: MutablePreferences,
    time: Long,
) { p[PreferenceStorageImpl.PreferencesKeys.KEY_SUBMISSION_WARNING_LAST_SHOWN_TIME] = time }
