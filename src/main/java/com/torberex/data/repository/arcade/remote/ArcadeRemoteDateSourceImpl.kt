package com.torberex.data.repository.arcade.remote

import com.torberex.data.ext.toPartForAudio
import com.torberex.data.mapper.ArcadeDashboardResponseMapper
import com.torberex.data.mapper.ArcadePlayResponseMapper
import com.torberex.data.mapper.ArcadeUserResponseMapper
import com.torberex.data.mapper.ScoreboardResponseMapper
import com.torberex.data.model.remote.arcade.ArcadeHistoryResponse
import com.torberex.data.model.remote.arcade.ImageCollectCategoryResponse
import com.torberex.data.model.remote.arcade.ReportReasonResponse
import com.torberex.data.model.remote.arcade.toCode
import com.torberex.data.model.remote.arcade.toDomain
import com.torberex.data.model.remote.payload.ArcadeCardObjectionPayload
import com.torberex.data.model.remote.payload.CardSubmissionPayload
import com.torberex.data.model.remote.payload.ArcadeUserInfoPayload
import com.torberex.data.model.remote.payload.ReportCardPayload
import com.torberex.data.model.remote.payload.SttQcCardSubmissionPayload
import com.torberex.data.model.remote.payload.UserBasicInfoPayload
import com.torberex.data.remote.v3.ArcadeApiV3
import com.torberex.data.repository.arcade.ArcadeRemoteDateSource
import com.torberex.data.service.ArcadeApi
import com.torberex.data.service.ExternalApi
import com.torberex.data.util.CompressorUtil
import com.torberex.data.util.FileUtil
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.domain.model.arcade.ArcadeDashboardInfoEntity
import com.torberex.domain.model.arcade.ArcadeHistoryEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectCardDetailEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectCardEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectGuideInfoEntity
import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity
import com.torberex.domain.model.arcade.ArcadeLanguageEntities
import com.torberex.domain.model.arcade.ArcadeMissionStatsEntity
import com.torberex.domain.model.arcade.ArcadeObjectionReasonEntity
import com.torberex.domain.model.arcade.ArcadePlayInfoEntity
import com.torberex.domain.model.arcade.ArcadeReportReasonEntity
import com.torberex.domain.model.arcade.ArcadeUserEntity
import com.torberex.domain.model.arcade.ArcadeUserStatisticsEntity
import com.torberex.domain.model.arcade.ImageCollectCategoryEntity
import com.torberex.domain.model.arcade.IntroEntity
import com.torberex.domain.model.arcade.LevelInfoEntity
import com.torberex.domain.model.arcade.ScoreboardInfoEntity
import com.torberex.domain.model.arcade.SpeakingCardEntity
import com.torberex.domain.model.arcade.SpeakingCardPopupEntity
import com.torberex.domain.model.arcade.SpeakingHistoryEntity
import com.torberex.domain.model.arcade.SttQcCardEntity
import com.torberex.domain.model.arcade.SttQcHistoryEntity
import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.model.arcade.TutorialEndInfoEntity
import com.torberex.domain.model.arcade.UserCountryRegionEntity
import com.torberex.domain.model.media.MediaInfoEntity
import com.torberex.domain.usecase.arcade.ReportCardUseCase
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

import okhttp3.MediaType.Companion.toMediaType

/**
 * Holds no mutable state of its own, so calls may run concurrently. arcadeApi, externalApi,
 * fileUtil and compressorUtil are internal rather than private, so other code in the same module
 * can reach them.
 */
class ArcadeRemoteDateSourceImpl @Inject constructor(
    internal val arcadeApi: ArcadeApi,
    private val arcadeApiV3: ArcadeApiV3,
    internal val externalApi: ExternalApi,
    private val arcadeDashboardResponseMapper: ArcadeDashboardResponseMapper,
    private val arcadeUserResponseMapper: ArcadeUserResponseMapper,
    private val arcadePlayResponseMapper: ArcadePlayResponseMapper,
    internal val fileUtil: FileUtil,
    internal val compressorUtil: CompressorUtil
) : ArcadeRemoteDateSource {

    /**
     * In supervisorScope a failed child does not by itself cancel its sibling, but a failed
     * request still throws from its await, so the whole call fails if either request fails.
     */
    override suspend fun getArcadeDashboardInfo(): ArcadeDashboardInfoEntity =
        supervisorScope {
            // Both async blocks start before either await, so the two requests overlap and the
            // total wait is roughly the slower of the two.
            val dashboardInfoResult = async { arcadeApi.getArcadeDashboardInfo() }
            val dashboardFeedsResult = async { arcadeApi.getArcadeDashboardFeeds() }

            val dashboardInfo = dashboardInfoResult.await()
            val dashboardFeeds = dashboardFeedsResult.await()

            // Feeds come from the second request and replace the feeds field on the mapped info. A
            // null feed list becomes an empty list, not an error.
            arcadeDashboardResponseMapper.mapDomain(dashboardInfo)
                .copy(feeds = dashboardFeeds.orEmpty().map { it.toDomain() })
        }

    /**
     * A null stats response throws a NullPointerException here. A null languageId is passed on
     * unchanged.
     */
    override suspend fun getArcadeUserStats(
        languageId: Int?
    ): ArcadeUserStatisticsEntity = arcadeApi.getUserStats(languageId)!!.userStats.toDomain()

    override suspend fun updateArcadeLearningLanguage(
        languageId: Int
    ): ArcadeUserEntity =
        arcadeApi.updateArcadeLearningLanguage(languageId).arcadeUser.let {
            arcadeUserResponseMapper.mapDomain(input = it)
        }

    override suspend fun getHistory(
        languageId: Int?,
        cardType: ArcadeCardTypeEntity?,
        contentType: ArcadeContentType?,
        status: ArcadeStatus?,
        fromDate: Long?,
        toDate: Long?,
        nextKey: String?
    ): ListResult.ExtraPagingList<Int, ArcadeHistoryEntity> {
        // Null filters and a null nextKey are sent as empty strings. fromDate, toDate and
        // languageId keep their nulls.
        val response = arcadeApi.getHistoryList(
            languageId,
            cardType?.code.orEmpty(),
            contentType?.toCode().orEmpty(),
            status?.toCode().orEmpty(),
            fromDate,
            toDate,
            nextKey.orEmpty()
        )

        // The next key is kept only when this page has items, so an empty page ends paging even if
        // the server still returns a key. For example, zero items with nextKey "k2" gives nextKey
        // null.
        val currentNextKey = response.nextKey.takeIf { response.items.isNotEmpty() }

        // totalSize travels as the extra value, so callers can show a total count alongside the
        // paged items.
        return ListResult.ExtraPagingList(
            extra = response.totalSize,
            nextKey = currentNextKey,
            items = response.items.map(ArcadeHistoryResponse::toDomain)
        )
    }

    /**
     * Looks up the history of a single card and returns only the first item, even if the server
     * returns more than one.
     */
    override suspend fun getHistory(cardId: Long): ArcadeHistoryEntity {
        val response = arcadeApi.getHistoryListByCardId(cardId)
        // An empty list throws IllegalArgumentException instead of returning null.
        require(response.items.isNotEmpty())
        return response.items.first().toDomain()
    }

    override suspend fun getArcadeLanguage(
        nativeLanguageId: Int
    ): ArcadeLanguageEntities = arcadeApi.getAllLanguages(nativeLanguageId).langList.toDomain()

    /**
     * Reasons are sorted by ascending id before mapping, so the order does not depend on the
     * server. For example, ids 3, 1, 2 come back as 1, 2, 3.
     */
    override suspend fun getObjectionReasons(
        cardId: Long
    ): List<ArcadeObjectionReasonEntity> =
        arcadeApi.getObjectionReasons(cardId).items
            .sortedBy { it.id }
            .map { it.toDomain() }

    /**
     * The server response is ignored, so the call only reports success or failure by whether it
     * throws.
     */
    override suspend fun submitObjection(cardId: Long, reasonId: Long, etcReason: String?) {
        arcadeApi.submitObjection(
            cardId = cardId,
            payload = ArcadeCardObjectionPayload(reasonId, etcReason)
        )
    }

    /**
     * A null play response throws a NullPointerException before mapping.
     */
    override suspend fun getPlayInfo(
        nativeLanguageId: Int,
        learningLanguageId: Int,
        feedCardId: Long
    ): ArcadePlayInfoEntity =
        arcadeApi.getArcadePlay(nativeLanguageId, learningLanguageId, feedCardId)!!
            .let { arcadePlayResponseMapper.mapDomain(input = it) }

    /**
     * Wraps the mapped reasons in DomainListModel and keeps the server order.
     */
    override suspend fun getReportReasons(cardId: Long): DomainListModel<ArcadeReportReasonEntity> {
        val reasons = arcadeApi.getReportReasonsById(cardId).list
        return DomainListModel(reasons.map(ReportReasonResponse::toDomain))
    }

    /**
     * Builds one payload type from three submission shapes, then posts it with the shared cardId
     * and feedCardId. The new play state from the response is mapped and returned.
     */
    override suspend fun submitCard(submission: SubmitArcadeCardUseCase.Submission): ArcadePlayInfoEntity {
        val body = when (submission) {
            is SubmitArcadeCardUseCase.Submission.TextParams -> {
                // Text submissions send the submitted text and points only.
                CardSubmissionPayload(
                    submission = submission.submission,
                    points = submission.points
                )
            }

            is SubmitArcadeCardUseCase.Submission.QcParams -> {
                // QC submissions add the QC result code to the text and points.
                CardSubmissionPayload(
                    qcResult = submission.qcResultCode,
                    submission = submission.submission,
                    points = submission.points
                )
            }

            is SubmitArcadeCardUseCase.Submission.ChatQcParams -> {
                // Chat QC submissions send a QC reason id and points but no submission text.
                CardSubmissionPayload(
                    qcReasonId = submission.qcReasonId,
                    points = submission.points
                )
            }
        }

        // A null response from the submit call throws a NullPointerException.
        return arcadeApi.submitCard(
            cardId = submission.cardId,
            feedCardId = submission.feedCardId,
            payload = body
        )!!.let {
            arcadePlayResponseMapper.mapDomain(input = it)
        }
    }

    /**
     * A skip returns the next play state. A null response throws a NullPointerException.
     */
    override suspend fun skipCard(cardId: Long, feedCardId: Long): ArcadePlayInfoEntity =
        arcadeApi.skipCard(cardId, feedCardId)!!.let {
            arcadePlayResponseMapper.mapDomain(input = it)
        }

    /**
     * Only the reason id goes in the payload, while the card and feed card ids are sent as
     * separate arguments. A null response throws a NullPointerException.
     */
    override suspend fun reportCard(params: ReportCardUseCase.Param): ArcadePlayInfoEntity =
        arcadeApi.reportCard(
            cardId = params.cardId,
            feedCardId = params.feedCardId,
            payload = ReportCardPayload(params.reasonId)
        )!!.let {
            arcadePlayResponseMapper.mapDomain(input = it)
        }

    /**
     * Keeps the order of imageCollects from the response.
     */
    override suspend fun getImageCollectCards(feedCardId: Long): List<ArcadeImageCollectCardEntity> {
        return arcadeApi.getImageCollectCards(feedCardId)
            .imageCollects
            .map { it.toDomain() }
    }

    /**
     * Fetches the detail for one event and maps it directly.
     */
    override suspend fun getImageCollectCardDetail(eventId: Int): ArcadeImageCollectCardDetailEntity {
        return arcadeApi.getImageCollectCardDetail(eventId).toDomain()
    }

    /**
     * Fetches the guide info for one event and maps it directly.
     */
    override suspend fun getImageCollectGuideInfo(eventId: Int): ArcadeImageCollectGuideInfoEntity {
        return arcadeApi.getImageCollectGuideInfo(eventId).toDomain()
    }

    /**
     * Passing this scope makes any coroutines started for the images children of this call, so the
     * function returns only after they have all finished.
     */
    override suspend fun submitImageCollectEvent(
        eventId: Int,
        mediaInfos: List<MediaInfoEntity>,
        compressValue: Int,
        isCollectWithNoText: Boolean,
        categoryId: Int
    ): List<ArcadeImageCollectResultEntity> = coroutineScope {
        // Each image is compressed, uploaded to its bucket template and then reported to the event
        // in its own coroutine; submitImageCollectEvents keeps the order of mediaInfos and drops
        // the items that failed.
        submitImageCollectEvents(
            coroutineScope = this,
            mediaInfos = mediaInfos,
            eventId = eventId,
            isCollectWithNoText = isCollectWithNoText,
            categoryId = categoryId,
            compressValue = compressValue
        )
    }

    /**
     * Keeps the server order of the categories.
     */
    override suspend fun getImageCollectCategorys(eventId: Int): List<ImageCollectCategoryEntity> {
        return arcadeApi.getImageCollectCategorys(eventId).map(ImageCollectCategoryResponse::toDomain)
    }

    /**
     * Matches the argument exactly and case-sensitively against three MIME types. For example,
     * "image/png" gives "png", while "image/gif" or "IMAGE/PNG" gives "unknown".
     */
    internal fun getImageExtensionFromMimeType(filePath: String): String {
        return when (filePath) {
            "image/jpeg" -> "jpeg"
            "image/png" -> "png"
            "image/heic" -> "heic"
            else -> "unknown"
        }
    }

    /**
     * Fetches the STT QC mission stats and maps them.
     */
    override suspend fun getSttQcStats(): ArcadeMissionStatsEntity {
        return arcadeApi.getSttQcStats().toDomain()
    }

    /**
     * Only the levels list of the response is mapped. Its order is kept.
     */
    override suspend fun getSttQcLevelInfos(): List<LevelInfoEntity> {
        return arcadeApi.getSttQcLevelInfos().levels.map { it.toDomain() }
    }

    /**
     * Posts the end of the STT QC tutorial and returns the mapped result.
     */
    override suspend fun postSttQcTutorialEnd(): TutorialEndInfoEntity {
        return arcadeApi.postSttQcTutorialEnd().toDomain()
    }

    /**
     * Fetches the STT QC intro content and maps it.
     */
    override suspend fun getSttQcIntro(): IntroEntity {
        return arcadeApi.getSttQcIntro().toDomain()
    }

    /**
     * Only the cards list of the response is mapped.
     */
    override suspend fun getSttQcTutorials(): List<SttQcCardEntity> {
        return arcadeApi.getSttQcTutorials().cards.map { it.toDomain() }
    }

    /**
     * status and date are sent as empty strings when null, while beforeId is passed on as given.
     */
    override suspend fun getSttQcHistories(beforeId: Int?, status: String?, date: String?): SttQcHistoryEntity {
        return arcadeApi.getSttQcHistories(beforeId, status.orEmpty(), date.orEmpty()).toDomain()
    }

    /**
     * Fetches the main STT QC card for the given feed card.
     */
    override suspend fun getSttQcMainCard(feedCardId: Long): SttQcPlayEntity {
        return arcadeApi.getSttQcMainCard(feedCardId).toDomain()
    }

    override suspend fun submitSttQcCard(
        cardId: String?,
        edits: List<String>?,
        reportReasonId: Int?,
        purposeId: Int?,
        feedCardId: Long
    ): SttQcPlayEntity {
        // A null cardId is sent as an empty string. Null edits, reportReasonId and purposeId go
        // into the payload unchanged.
        return arcadeApi.submitSttQcCard(
            cardId = cardId.orEmpty(),
            payload = SttQcCardSubmissionPayload(
                edits,
                reportReasonId,
                purposeId
            ),
            feedCardId = feedCardId,
        ).toDomain()
    }

    /**
     * Stats are requested per device id, not per language.
     */
    override suspend fun getSpeakingStats(deviceId: String): ArcadeMissionStatsEntity {
        return arcadeApi.getSpeakingStats(deviceId).toDomain()
    }

    /**
     * Fetches the speaking card for the given feed card.
     */
    override suspend fun getSpeakingCard(feedCardId: Long): SpeakingCardEntity {
        return arcadeApi.getSpeakingCard(feedCardId).toDomain()
    }

    /**
     * The audio file is wrapped by toPartForAudio under the part name "wav_file", and the returned
     * card is mapped.
     */
    override suspend fun submitSpeakingCard(cardId: Int, file: File, feedCardId: Long): SpeakingCardEntity {
        return arcadeApi.submitSpeakingCard(
            cardId = cardId,
            file = file.toPartForAudio("wav_file"),
            feedCardId = feedCardId
        ).toDomain()
    }

    /**
     * Only the levels list is mapped. Its order is kept.
     */
    override suspend fun getSpeakingLevelInfos(): List<LevelInfoEntity> {
        return arcadeApi.getSpeakingLevelInfos().levels.map { it.toDomain() }
    }

    /**
     * Fetches the speaking intro content and maps it.
     */
    override suspend fun getSpeakingIntro(): IntroEntity {
        return arcadeApi.getSpeakingIntro().toDomain()
    }

    /**
     * Only the popup part of the response is mapped.
     */
    override suspend fun getSpeakingPresent(): SpeakingCardPopupEntity {
        return arcadeApi.getSpeakingPresent().popup.toDomain()
    }

    /**
     * status and date are sent as empty strings when null, as in getSttQcHistories.
     */
    override suspend fun getSpeakingHistories(beforeId: Int?, status: String?, date: String?): SpeakingHistoryEntity {
        return arcadeApi.getSpeakingHistories(beforeId, status.orEmpty(), date.orEmpty()).toDomain()
    }

    /**
     * Keeps the server order of the regions.
     */
    override suspend fun getUserCountryRegions(nativeLanguageId: Int): List<UserCountryRegionEntity> {
        return arcadeApi.getUserCountryRegions(nativeLanguageId).map { it.toDomain() }
    }

    /**
     * Sends the profile fields in one payload. A null regionId is passed through unchanged, and
     * the response is ignored.
     */
    override suspend fun updateUserBasicInfo(
        birthDate: Int,
        gender: String,
        regionId: Int?
    ) {
        arcadeApi.updateUserBasicInfo(
            userBasicInfo = UserBasicInfoPayload(
                birthDate = birthDate,
                gender = gender,
                regionId = regionId
            )
        )
    }

    /**
     * Uses the V3 API and calls ScoreboardResponseMapper directly rather than through an injected
     * mapper. Only the scoreBoard field is mapped.
     */
    override suspend fun getScoreBoardInfo(): ScoreboardInfoEntity {
        return ScoreboardResponseMapper.mapDomain(arcadeApiV3.getScoreboard().scoreBoard)
    }

    /**
     * Sends registration through the V3 API. The language ids are renamed to nativeLangId and
     * learningLangId in the payload.
     */
    override suspend fun registerArcadeUserInfo(
        gender: String,
        age: Int,
        nativeLanguageId: Int,
        learningLanguageId: Int
    ) {
        arcadeApiV3.registerArcadeUserInfo(
            payload = ArcadeUserInfoPayload(
                gender = gender,
                age = age,
                nativeLangId = nativeLanguageId,
                learningLangId = learningLanguageId
            )
        )
    }
}
