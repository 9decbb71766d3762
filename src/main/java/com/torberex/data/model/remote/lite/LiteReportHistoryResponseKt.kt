/*
 * Converts a decoded history response into the domain entity, copying its three fields unchanged.
 */
@file:JvmName("LiteReportHistoryResponseKt")

package com.torberex.data.model.remote.lite

import com.torberex.domain.model.lite.LiteReportHistoryEntity

fun LiteReportHistoryResponse.toDomain() = LiteReportHistoryEntity(
    id = id,
    count = count,
    message = message
)
