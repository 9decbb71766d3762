/*
 * Copies the three decoded settings unchanged into the domain entity; none are nullable, so no
 * defaults apply.
 */
@file:JvmName("AiPlusSettingInfoResponseKt")

package com.torberex.data.model.remote.aiplus

import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity

fun AiPlusSettingInfoResponse.toDomain() = AiPlusSettingInfoEntity(
    debounceDuration = debounceDuration,
    throttleDuration = throttleDuration,
    dailyMaxLimit = dailyMaxLimit
)
