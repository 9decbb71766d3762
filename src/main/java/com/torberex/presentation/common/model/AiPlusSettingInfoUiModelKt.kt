/*
 * Copies the domain settings entity field by field into the UI model, so the UI model's defaults
 * never apply here.
 */
package com.torberex.presentation.common.model

import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity

fun AiPlusSettingInfoEntity.toUiModel() = AiPlusSettingInfoUiModel(
    debounceDuration = debounceDuration,
    throttleDuration = throttleDuration,
    dailyMaxLimit = dailyMaxLimit,
)
