/*
 * Bundles a request's content, language pair, points, status, moderation counters and its list of
 * UserTranslateResult entries into one data class whose properties are all read-only vals,
 * implementing DomainModel.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.enums.TranslateContent
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguagePair

data class TranslateRequestDetail(
    val id: Long,
    val userId: Long,
    val content: TranslateContent,
    val languagePair: LanguagePair,
    val points: Int,
    val status: LiteStatus,
    val createTime: LocalTimeStamp,
    val isSecret: Boolean,
    val memo: String,
    val fieldId: Int,
    val fieldName: String,
    val isFreeRequest: Boolean,
    val cancelReason: String?,
    val canReport: Boolean,
    val reportCount: Int,
    val isBlind: Boolean,
    val userTranslateList: DomainListModel<UserTranslateResult>,
    val resendCount: Int
) : DomainModel
