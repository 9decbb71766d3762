/*
 * Turns an optional cancellation reason into a localized message looked up in LangSet. Some
 * reasons pick a different key for translation requests than for other request types.
 */
package com.torberex.presentation.common.pro

import com.torberex.domain.enums.ProCancellationReason
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.langset.LangSet

fun ProCancellationReason?.message(type: RequestType): String {
    return when (this) {
        // Admin cancellations use one key for Translation requests and another for every other
        // request type.
        ProCancellationReason.ByAdmin -> when (type) {
            RequestType.Translation -> LangSet["act_cancel_by_adm"]
            else -> LangSet["act_ppf_cancel_adm"]
        }

        ProCancellationReason.PaymentTimeout -> LangSet["pro_pay_cancel"]

        // Missing-estimate cancellations follow the same Translation versus other-type split.
        ProCancellationReason.NoEstimationSent -> when (type) {
            RequestType.Translation -> LangSet["act_a_cancel_no_tr"]
            else -> LangSet["act_ppf_cancel_noesti"]
        }

        ProCancellationReason.PaidButCanceled -> LangSet["cancel_req_msg"]
        ProCancellationReason.ByRequester -> LangSet["cancel_req"]
        ProCancellationReason.Etc -> LangSet["cancel_direct"]
        // A missing reason yields an empty string without any LangSet lookup.
        null -> ""
    }
}
