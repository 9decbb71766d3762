/*
 * Groups timestamp info, version info and a news popup hidden duration into one immutable
 * service-info value.
 */
package com.torberex.domain.model.service

import com.torberex.domain.model.DomainModel

data class ServiceInfoEntity(
    val timeStampInfoEntity: TimestampInfoEntity,
    val versionInfoEntity: VersionInfoEntity,
    val newsPopupHiddenDuration: Int,
) : DomainModel
