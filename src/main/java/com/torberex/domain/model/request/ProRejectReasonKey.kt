/*
 * Groups rejection-reason key strings as const vals, which are inlined wherever they are used.
 */
package com.torberex.domain.model.request

object ProRejectReasonKey {
    const val PF_LACK_OF_TIME = "ppf_rej_short"
    const val TR_LACK_OF_TIME = "short_term"
    const val ETC = "etc"
}
