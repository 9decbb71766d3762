/*
 * History header DomainModel with an emptyLottieUrl, participation timestamps and period points;
 * systemLanguageCode alone has a default, so callers may omit it.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class SttQcHistoryHeaderEntity(
    val emptyLottieUrl: String,
    val participateDates: List<Timestamp>,
    val periodReceivedPoint: Int,
    val systemLanguageCode: String = "",
) : DomainModel
