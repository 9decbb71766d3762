/*
 * Immutably groups timestamp and version info with a news popup hidden duration.
 */
package com.torberex.domain.model.service

import com.torberex.domain.model.DomainModel

data class ServiceInfo(
    val timeStampInfo: TimestampInfo,
    val versionInfo: VersionInfo,
    val newsPopupHiddenDuration: Int,
) : DomainModel
