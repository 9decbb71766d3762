/*
 * Maps a decoded report reason to its domain entity, passing id, langSetKey and index by position.
 */
@file:JvmName("ReportReasonResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ArcadeReportReasonEntity

fun ReportReasonResponse.toDomain(): ArcadeReportReasonEntity {
    return ArcadeReportReasonEntity(
        id,
        langSetKey,
        index
    )
}
