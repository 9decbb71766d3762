/*
 * Immutable version details: the current version name, an UpdateState status, an update URL and a
 * maintenance flag.
 */
package com.torberex.domain.model.service

import com.torberex.domain.enums.UpdateState
import com.torberex.domain.model.DomainModel

data class VersionInfoEntity(
    val currentVersionName: String,
    val status: UpdateState,
    val updateUrl: String,
    val isUnderMaintenance: Boolean
) : DomainModel
