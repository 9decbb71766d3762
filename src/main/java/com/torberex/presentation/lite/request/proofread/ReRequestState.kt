/*
 * Holds the re-request panel state: whether it shows, the selectable points and current choice,
 * and a localized description.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.presentation.common.ext.isPositive
import com.torberex.presentation.common.freePoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.liteRequestPointList
import com.torberex.presentation.common.lite.Point

data class ReRequestState(
    val visible: Boolean = false,
    val selectedPoint: Point = freePoint,
    val points: List<Point> = liteRequestPointList,
    val visiblePointSelector: Boolean = false,
    val description: String = "",
) {
    companion object {
        /**
         * Derives only the panel visibility, selector visibility and description from the detail;
         * selectedPoint and points keep their defaults.
         */
        fun from(detail: ProofreadDetail): ReRequestState {
            return ReRequestState(
                visible = !detail.status.isClosed() && detail.resendCount.isPositive(),
                visiblePointSelector = !detail.isFreeRequest,
                description = if (detail.isFreeRequest) {
                    LangSet[
                        if (detail.responses.isEmpty()) {
                            "pf_empty_resend_ms"
                        } else {
                            "select_pf_req"
                        }
                    ]
                } else {
                    LangSet["tr_resend_desc1"] + "\n" + LangSet["tr_resend_desc2"]
                },
            )
        }
    }
}
