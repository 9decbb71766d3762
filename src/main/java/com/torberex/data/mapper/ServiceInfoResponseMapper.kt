/*
 * Builds the domain ServiceInfo from the service info response. It splits the response into
 * timestamp language info, version info and the news popup hidden duration.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.ServiceInfoResponse
import com.torberex.domain.model.service.ServiceInfo
import com.torberex.domain.model.service.TimestampInfo
import com.torberex.domain.model.service.VersionInfo

internal object ServiceInfoResponseMapper : Mapper<ServiceInfoResponse, ServiceInfo> {
    override fun mapDomain(input: ServiceInfoResponse): ServiceInfo {
        // Status is compared case-sensitively: "F" gives Force, "R" gives Recommend, and every
        // other value, lowercase "f" included, falls back to Latest. The version name and update
        // URL are copied as given.
        return ServiceInfo(
            timeStampInfo = TimestampInfo(
                langSet = input.timeStamp.langSet,
                langList = input.timeStamp.langList
            ),
            versionInfo = VersionInfo(
                currentVersionName = input.versionInfo.currentVersion,
                updateState = when (input.versionInfo.status) {
                    "F" -> VersionInfo.UpdateState.Force
                    "R" -> VersionInfo.UpdateState.Recommend
                    else -> VersionInfo.UpdateState.Latest
                },
                updateDownloadUrl = input.versionInfo.updateUrl
            ),
            newsPopupHiddenDuration = input.hiddenDuration
        )
    }
}
