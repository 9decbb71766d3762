/*
 * Holds the version name, update state, update link and maintenance flag for display.
 */
package com.torberex.presentation.common.model

import com.torberex.domain.enums.UpdateState

data class VersionInfo(
    val currentVersionName: String,
    val status: UpdateState,
    val updateUrl: String,
    val isUnderMaintenance: Boolean
)
