/*
 * Immutable DomainModel card holding a profile URL, a voice file URL, candidate texts, purposes,
 * three point values, answers and reports, plus spacing and Arabic-origin flags.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SttQcCardEntity(
    val cardId: String,
    val profileUrl: String,
    val voiceFileUrl: String,
    val texts: List<String>,
    val isTextSpacing: Boolean,
    val answerType: String,
    val purposes: List<PurposeEntity>,
    val basePoint: Int,
    val maxPoint: Int,
    val reportPoint: Int,
    val answers: List<String>,
    val reports: List<ReportInfoEntity>,
    val isOriginArabic: Boolean,
) : DomainModel
