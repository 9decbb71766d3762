/*
 * Turns a remote translation-request detail response into the domain TranslateRequestDetail model.
 * While mapping it suspends to fetch the current user, resolves both languages through the
 * language repository, and reads the system language code from preferences to stamp the creation
 * time. The status is worked out one way for the request's owner and another way for everyone
 * else. Each translation entry is passed on to the list mapper.
 */
package com.torberex.data.mapper.lite

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.LiteTranslateResultResponseListMapper
import com.torberex.data.mapper.SuspendMapper
import com.torberex.data.model.remote.lite.TranslateRequestDetailResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.data.util.liteParticipateStatus
import com.torberex.data.util.liteRequestStatus
import com.torberex.domain.enums.TranslateContent
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.domain.preference.PreferenceStorage
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UserRepository
import kotlinx.coroutines.flow.first

/**
 * The user and the language code are read again on every mapDomain call, so each result reflects
 * whoever is signed in and the language set at that moment.
 */
class TranslateRequestDetailResponseMapper(
    private val languageListRepository: LanguageListRepository,
    private val liteTranslateResultResponseListMapper: LiteTranslateResultResponseListMapper,
    private val userRepository: UserRepository,
    private val preferenceStorage: PreferenceStorage,
) : SuspendMapper<TranslateRequestDetailResponse, TranslateRequestDetail> {

    override suspend fun mapDomain(input: TranslateRequestDetailResponse): TranslateRequestDetail {
        // getMe can return null, so the id falls back below.
        val me = userRepository.getMe()
        // -1 when there is no signed-in user
        val myId = me?.id ?: -1L
        // Content type "I" maps to image and "A" to audio, both built from contentUrl; any other
        // code falls back to text built from content.
        return TranslateRequestDetail(
            id = input.id,
            userId = input.user.id,
            content = when (input.contentType) {
                "I" -> TranslateContent.IMAGE(input.contentUrl)
                "A" -> {
                    // A missing transcription becomes an empty string, so AUDIO always gets a
                    // non-null text.
                    val transcription = input.audioTranscription?.transcription ?: ""
                    TranslateContent.AUDIO(input.contentUrl, transcription)
                }
                else -> TranslateContent.TEXT(input.content)
            },
            languagePair = LanguagePair(
                from = languageListRepository.getById(input.fromLanguage.id),
                to = languageListRepository.getById(input.toLanguage.id),
            ),
            points = input.points,
            status = if (input.user.id == myId) {
                // The owner gets the requester's view of the status, built from the request status
                // and its translations.
                liteRequestStatus(input.status, input.translateList)
            } else {
                // Other users get the participant's view, which also takes myId; with no one
                // signed in myId is -1, so this branch runs unless the owner's id is -1.
                liteParticipateStatus(input.status, input.translateList, myId)
            },
            createTime = LocalTimeStamp(
                timestamp = ResponseDateUtils.toTimestamp(input.createDate),
                langCode = preferenceStorage.systemLanguageCode.first().orEmpty()
            ),
            isSecret = input.options.secret.fromYn(),
            memo = input.memo,
            fieldId = input.fieldId,
            fieldName = input.fieldName,
            isFreeRequest = input.isFreeRequest.fromYn(),
            cancelReason = input.cancelReason,
            canReport = input.permission?.report.fromYn(),
            reportCount = input.reportCount,
            isBlind = input.isBlind,
            userTranslateList = liteTranslateResultResponseListMapper.mapDomainList(input.translateList),
            resendCount = input.options.resendRemainCount
        )
    }

}
