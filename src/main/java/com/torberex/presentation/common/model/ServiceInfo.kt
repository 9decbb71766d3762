/*
 * Groups timestamp info, version info and the news popup hidden duration.
 */
package com.torberex.presentation.common.model

data class ServiceInfo(
    val timeStampInfo: TimestampInfo,
    val versionInfo: VersionInfo,
    val newsPopupHiddenDuration: Int
)
