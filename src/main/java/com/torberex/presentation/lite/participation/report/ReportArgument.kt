/*
 * Parcelable arguments that pair an id with a LiteReportReasons value. Each of the four data
 * classes defaults reasons to the entry for its own kind, so callers usually pass only id, plus
 * resId for the two participate variants.
 */
package com.torberex.presentation.lite.participation.report

import android.os.Parcelable
import com.torberex.presentation.common.lite.LiteReportReasons
import kotlinx.parcelize.Parcelize

interface ReportArgument : Parcelable {
    val id: Long
    val reasons: LiteReportReasons

    @Parcelize
    data class TranslateRequest(
        override val id: Long,
        override val reasons: LiteReportReasons = LiteReportReasons.TranslateRequest
    ) : ReportArgument

    @Parcelize
    data class ProofreadRequest(
        override val id: Long,
        override val reasons: LiteReportReasons = LiteReportReasons.ProofreadRequest
    ) : ReportArgument

    @Parcelize
    data class UserTranslateParticipate(
        override val id: Long,
        val resId: Long,
        override val reasons: LiteReportReasons = LiteReportReasons.TranslateParticipate
    ) : ReportArgument

    @Parcelize
    data class UserProofreadParticipate(
        override val id: Long,
        val resId: Long,
        override val reasons: LiteReportReasons = LiteReportReasons.ProofreadParticipate
    ) : ReportArgument
}
