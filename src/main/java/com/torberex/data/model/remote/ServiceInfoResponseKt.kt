/*
 * Maps the decoded service-info response into domain entities. It copies the language and version
 * fields as they are and turns the status code into an update state.
 */
@file:JvmName("ServiceInfoResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.enums.UpdateState
import com.torberex.domain.model.service.ServiceInfoEntity
import com.torberex.domain.model.service.TimestampInfoEntity
import com.torberex.domain.model.service.VersionInfoEntity

/**
 * Status "F" maps to Force and "R" to Recommend; any other code falls back to Latest, so an
 * unknown status never throws.
 */
fun ServiceInfoResponse.toDomain() = ServiceInfoEntity(
    timeStampInfoEntity = TimestampInfoEntity(
        langSet = timeStamp.langSet,
        langList = timeStamp.langList
    ),
    versionInfoEntity = VersionInfoEntity(
        currentVersionName = versionInfo.currentVersion,
        status = when (versionInfo.status) {
            "F" -> UpdateState.Force
            "R" -> UpdateState.Recommend
            else -> UpdateState.Latest
        },
        updateUrl = versionInfo.updateUrl,
        isUnderMaintenance = versionInfo.isUnderMaintenance
    ),
    newsPopupHiddenDuration = hiddenDuration
)
