/*
 * Header data: an animation URL, participation timestamps, a period point total and optional
 * language code.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.Timestamp

data class SpeakingHistoryHeaderEntity(
    val emptyLottieUrl: String,
    val participateDates: List<Timestamp>,
    val periodReceivedPoint: Int,
    val systemLanguageCode: String = ""
) : DomainModel
