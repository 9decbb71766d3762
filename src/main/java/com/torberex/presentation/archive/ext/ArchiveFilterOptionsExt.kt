/*
 * Maps each filter option value to a fixed localization key and resolves it through the shared
 * String.i18n extension to get the label shown for that filter.
 */
package com.torberex.presentation.archive.ext

import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.common.ext.i18n

fun RequestType.i18n(): String {
    // With no else branch, every option value must appear here, so adding one requires a matching
    // key.
    val keyword = when (this) {
        RequestType.All -> "type_all"
        RequestType.Translation -> "filter_tr"
        RequestType.Proofread -> "filter_pf"
    }
    return keyword.i18n()
}

fun RequestServiceType.i18n(): String {
    val keyword = when (this) {
        RequestServiceType.All -> "service_all"
        // The keys don't follow the option names; Lite resolves "cwd" and Pro resolves "1to1_pro".
        RequestServiceType.Lite -> "cwd"
        RequestServiceType.Pro -> "1to1_pro"
    }

    return keyword.i18n()
}

fun FeedStatus.i18n(): String {
    val keyword = when (this) {
        FeedStatus.All -> "select_all"
        FeedStatus.Waiting -> "filter_waiting"
        FeedStatus.Complete -> "completed"
        FeedStatus.Canceled -> "cancel"
        FeedStatus.Selected -> "cwd_trs_selected"
    }

    return keyword.i18n()
}
