/*
 * Holds the version name and update flag, defaulting to empty and false.
 */
package com.torberex.presentation.setting.screen.settinghome

data class VersionState(
    val versionName: String = "",
    val updateAvailable: Boolean = false
)
