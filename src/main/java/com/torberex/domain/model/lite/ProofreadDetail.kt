/*
 * Holds one proofread request as an immutable value: who asked, the text and its sentences,
 * language, points, status, participant responses, report and visibility flags and resend count.
 * It is marked as a DomainModel.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.ParticipantProofreadResponse
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * No property is nullable or defaulted, so callers must pass all eighteen. The generated equals,
 * hashCode and copy cover every one of them, including both lists.
 */
data class ProofreadDetail(
    val id: Long,
    val requester: SimpleUserInfoEntity,
    val content: String,
    val sentenceEntities: List<SentenceEntity>,
    val language: LanguageInfoEntity,
    val points: Int,
    val status: LiteStatus,
    val createTime: LocalTimeStamp,
    val responses: List<ParticipantProofreadResponse>,
    val reportCount: Int,
    val isBlind: Boolean,
    val memo: String,
    val isFreeRequest: Boolean,
    val fieldEntity: FieldEntity,
    val cancelReason: String,
    val canReport: Boolean,
    val isSecret: Boolean,
    val resendCount: Int,
): DomainModel
