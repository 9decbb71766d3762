/*
 * Converts a report response into a ReportResultEntity, passing the count and blinded flag through
 * unchanged.
 */
@file:JvmName("TranslationReportResponseKt")

package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.ReportResultEntity

fun TranslationReportResponse.toDomain() =
    ReportResultEntity(reportedCount, blinded)
