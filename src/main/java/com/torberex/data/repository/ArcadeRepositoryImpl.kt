/*
 * Implements the arcade repository by turning each call into one request on ArcadeApi and
 * converting the reply into a domain model with a response mapper. Mappers passed through the
 * constructor handle play, dashboard and user replies, while the rest are reached through their
 * type names. Some replies are mapped whole and others only through their data field. No call
 * catches errors, so a failed request or mapping reaches the suspended caller, and the two
 * write-only calls return CompletionScope once their request completes.
 */
package com.torberex.data.repository

import ab.ArcadeRepository
import com.torberex.data.mapper.ArcadeBannerListResponseMapper
import com.torberex.data.mapper.ArcadeContentTypeMapper
import com.torberex.data.mapper.ArcadeDashboardResponseMapper
import com.torberex.data.mapper.ArcadeHistoryResponseMapper
import com.torberex.data.mapper.ArcadeLanguageResponseMapper
import com.torberex.data.mapper.ArcadeObjectionReasonResponseMapper
import com.torberex.data.mapper.ArcadePlayResponseMapper
import com.torberex.data.mapper.ArcadeReportReasonResponseMapper
import com.torberex.data.mapper.ArcadeScoreBoardResponseMapper
import com.torberex.data.mapper.ArcadeStatusMapper
import com.torberex.data.mapper.ArcadeUserResponseMapper
import com.torberex.data.mapper.ArcadeUserStatsResponseMapper
import com.torberex.domain.enums.ArcadeContentType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardType
import com.torberex.domain.usecase.arcade.ReportCardUseCase
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase
import fa.ApiResponse
import fa.CompletionScope
import fa.PageResult
import ga.ArcadeBanner
import ga.ArcadeHistory
import ga.ArcadeLanguageList
import ga.ArcadeObjectionItem
import ga.ArcadePlay
import ga.ArcadeReportReasonList
import ga.ArcadeScoreBoard
import ga.CurrentUser
import ga.DashboardData
import ga.LanguageStats
import javax.inject.Inject
import l9.ArcadeSubmitRequest
import l9.ArcadeUserRequest
import l9.ObjectionRequest
import l9.ReportRequest
import u9.ArcadeApi

/**
 * Holds no state besides the injected API and mappers, so calls are independent and may run in any
 * order.
 */
class ArcadeRepositoryImpl @Inject constructor(
    private val arcadeApiV3: ArcadeApi,
    private val arcadeDashboardResponseMapper: ArcadeDashboardResponseMapper,
    private val arcadeUserResponseMapper: ArcadeUserResponseMapper,
    private val arcadePlayResponseMapper: ArcadePlayResponseMapper
) : ArcadeRepository {
    override suspend fun getPlayInfo(
        nativeLanguageId: Int,
        learningLanguageId: Int
    ) : ArcadePlay {
        // The whole reply, not its data field, goes to the play mapper; submitCard, skipCard and
        // reportCard reuse this mapper, so all four return the same ArcadePlay shape.
        return arcadePlayResponseMapper.map(
            arcadeApiV3.getPlayInfo(
                nativeLanguageId,
                learningLanguageId
            )
        )
    }

    override suspend fun getArcadeDashboardInfo(): DashboardData {
        return arcadeDashboardResponseMapper.map(arcadeApiV3.getArcadeDashboard())
    }

    override suspend fun updateArcadeLearningLanguage(languageId: Int): CurrentUser {
        // The reply is unwrapped to its data field before being mapped to CurrentUser.
        return arcadeUserResponseMapper.map(arcadeApiV3.updateArcadeLearningLanguage(languageId).data)
    }

    override suspend fun registerArcadeUserInfo(
        gender: String,
        age: Int,
        nativeLanguageId: Int,
        learningLanguageId: Int
    ): CompletionScope {
        // The reply is ignored; reaching the return means only that the request completed without
        // throwing.
        arcadeApiV3.registerArcadeUserInfo(ArcadeUserRequest(gender, age, nativeLanguageId, learningLanguageId))
        return CompletionScope
    }

    override suspend fun submitCard(submission: SubmitArcadeCardUseCase.Submission): ArcadePlay {
        // The when is used as a value without an else, so a new Submission subtype will not
        // compile until it gets its own branch here.
        val request = when (submission) {
            is SubmitArcadeCardUseCase.Submission.Text -> {
                // Text submissions carry their body in the request's reason field and leave the
                // other fields to the constructor's defaults.
                ArcadeSubmitRequest(
                    score = submission.score,
                    reason = submission.body
                )
            }

            is SubmitArcadeCardUseCase.Submission.Answer -> {
                // These arguments are positional, so they follow ArcadeSubmitRequest's parameter
                // order; reordering its constructor would move these values into other fields.
                ArcadeSubmitRequest(
                    submission.score,
                    submission.choice,
                    submission.reason
                )
            }

            is SubmitArcadeCardUseCase.Submission.Rating -> {
                ArcadeSubmitRequest(score = submission.score, rating = submission.ratingValue)
            }
        }
        // Every branch shares one endpoint keyed by the card id, and its reply is mapped to an
        // ArcadePlay.
        return arcadePlayResponseMapper.map(
            arcadeApiV3.submitCard(
                submission.cardId,
                request
            )
        )
    }

    override suspend fun skipCard(cardId: Long): ArcadePlay {
        return arcadePlayResponseMapper.map(arcadeApiV3.skipCard(cardId))
    }

    override suspend fun reportCard(params: ReportCardUseCase.Params): ArcadePlay {
        // The card id goes as its own argument while the reason id travels in a ReportRequest
        // body.
        return arcadePlayResponseMapper.map(
            arcadeApiV3.reportCard(
                params.cardId,
                ReportRequest(params.reasonId)
            )
        )
    }

    override suspend fun getArcadeLanguage(nativeLanguageId: Int): ArcadeLanguageList {
        // Mappers called through their type name, like this one, are objects rather than injected
        // dependencies, so they cannot be swapped through the constructor.
        return ArcadeLanguageResponseMapper.map(arcadeApiV3.getArcadeLanguage(nativeLanguageId).data)
    }

    override suspend fun getArcadeBannerList(
        page: String,
        languageId: Int
    ): ApiResponse<ArcadeBanner> {
        return ArcadeBannerListResponseMapper.map(arcadeApiV3.getArcadeBannerList(page, languageId))
    }

    override suspend fun getObjectionReasons(cardId: Long): ApiResponse<ArcadeObjectionItem> {
        return ArcadeObjectionReasonResponseMapper.map(arcadeApiV3.getObjectionReasons(cardId))
    }

    override suspend fun getReportReasons(cardId: Long): ApiResponse<ArcadeReportReasonList> {
        return ArcadeReportReasonResponseMapper.map(
            arcadeApiV3.getReportReasons(cardId).data
        )
    }

    override suspend fun getArcadeUserStats(languageId: Int?): LanguageStats {
        // A null languageId is passed straight to the API.
        return ArcadeUserStatsResponseMapper.map(arcadeApiV3.getArcadeUserStats(languageId).data)
    }

    override suspend fun submitObjection(
        cardId: Long,
        reasonId: Long,
        etcReason: String?
    ): CompletionScope {
        // Only reasonId and the optional free-text etcReason form the body; the reply is discarded
        // as in registerArcadeUserInfo.
        arcadeApiV3.submitObjection(
            cardId, ObjectionRequest(
                reasonId = reasonId,
                etcReason = etcReason
            )
        )
        return CompletionScope
    }

    override suspend fun getScoreBoardInfo(): ArcadeScoreBoard {
        return ArcadeScoreBoardResponseMapper.map(arcadeApiV3.getScoreBoardInfo().data)
    }

    override suspend fun getHistory(cardId: Long): ArcadeHistory {
        val response = arcadeApiV3.getHistory(cardId)
        // An empty items list throws IllegalArgumentException here, before any mapper sees the
        // reply.
        require(response.items.isNotEmpty())
        // Only the first item is mapped; for a reply with three items, the second and third are
        // dropped.
        return ArcadeHistoryResponseMapper.map(response.items.first())
    }

    override suspend fun getHistory(
        languageId: Int?,
        cardType: ArcadeCardType,
        contentType: ArcadeContentType,
        status: ArcadeStatus,
        fromDate: Long?,
        toDate: Long?,
        nextKey: String?
    ): PageResult.Page<Int, ArcadeHistory> {
        // Domain enums become request values before the call: cardType through its code, content
        // type and status through their mappers, while nextKey and the optional filters are sent
        // as given, null included.
        val response = arcadeApiV3.getFilteredHistory(
            languageId,
            cardType.code,
            ArcadeContentTypeMapper.map(contentType),
            ArcadeStatusMapper.map(status),
            fromDate,
            toDate,
            nextKey
        )

        // An empty page ends paging, so no cursor is passed on
        return PageResult.Page(
            response.page,
            response.cursor.takeIf { response.items.isNotEmpty() },
            response.items.map(ArcadeHistoryResponseMapper::map)
        )
    }
}
