/*
 * Builds the UI service info from its entity, passing the timestamp and version parts to their own
 * toUiModel mappers and copying the popup duration as is.
 */
@file:JvmName("ServiceInfoKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.service.ServiceInfoEntity

fun ServiceInfoEntity.toUiModel() = ServiceInfo(
    timeStampInfo = this.timeStampInfoEntity.toUiModel(),
    versionInfo = this.versionInfoEntity.toUiModel(),
    newsPopupHiddenDuration = this.newsPopupHiddenDuration
)
