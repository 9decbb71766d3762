/*
 * Copies each field of a version entity, in order, into the presentation VersionInfo.
 */
@file:JvmName("VersionInfoKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.service.VersionInfoEntity

fun VersionInfoEntity.toUiModel(): VersionInfo {
    return VersionInfo(currentVersionName, status, updateUrl, isUnderMaintenance)
}
