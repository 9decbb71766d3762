/*
 * Immutable DomainModel bundling two Long durations with an integer dailyMaxLimit.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel

data class AiPlusSettingInfoEntity(
    val debounceDuration: Long,
    val throttleDuration: Long,
    val dailyMaxLimit: Int,
) : DomainModel
