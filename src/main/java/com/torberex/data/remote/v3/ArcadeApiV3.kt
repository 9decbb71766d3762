/*
 * Declares the arcade endpoints: dashboard and banners, card play by native and learning language
 * ids, user registration and stats, languages, scoreboard, paged card history, card actions keyed
 * by card id in the path, and image-collection events keyed by event id. The submit, skip and
 * report actions return the same ArcadePlayResponse type as getArcadePlay. The
 * @ExperimentalSerializationApi marker on the interface means any code that uses it must opt in.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.arcade.ArcadeDashboardBannerResponse
import com.torberex.data.model.remote.arcade.ArcadeDashboardResponse
import com.torberex.data.model.remote.arcade.ArcadeHistoryResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectCardContainerResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectCardDetailResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectGuideInfoResponse
import com.torberex.data.model.remote.arcade.ArcadeImageCollectImageSubmitPayload
import com.torberex.data.model.remote.arcade.ArcadeImageCollectImageUploadTemplatePayload
import com.torberex.data.model.remote.arcade.ArcadeImageCollectResultResponse
import com.torberex.data.model.remote.arcade.ArcadeLanguageListWrapperResponse
import com.torberex.data.model.remote.arcade.ArcadeObjectionReasonsWrapper
import com.torberex.data.model.remote.arcade.ArcadePlayResponse
import com.torberex.data.model.remote.arcade.ArcadeUserStatsWrapperResponse
import com.torberex.data.model.remote.arcade.ArcadeUserWrapperResponse
import com.torberex.data.model.remote.arcade.ImageUploadFileTemplateContainerResponse
import com.torberex.data.model.remote.arcade.ReportReasonListResponse
import com.torberex.data.model.remote.arcade.ScoreboardResponseWrapper
import com.torberex.data.model.remote.payload.ArcadeCardObjectionPayload
import com.torberex.data.model.remote.payload.ArcadeUserInfoPayload
import com.torberex.data.model.remote.payload.CardSubmissionPayload
import com.torberex.data.model.remote.payload.ReportCardPayload
import kotlinx.serialization.ExperimentalSerializationApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@ExperimentalSerializationApi
interface ArcadeApiV3 {

    @GET("arcade/main")
    suspend fun getArcadeDashboardInfo(): ArcadeDashboardResponse

    @GET("arcade/card-banners")
    suspend fun getArcadeDashboardBanners(): List<ArcadeDashboardBannerResponse>

    @GET("arcade/card")
    suspend fun getArcadePlay(
        @Query("native_lang_id") nativeLangId: Int,
        @Query("learning_lang_id") learningLangId: Int
    ): ArcadePlayResponse

    /**
     * The Unit return means only the status matters; a non-2xx status raises an HttpException.
     */
    @POST("arcade/user/register")
    suspend fun registerArcadeUserInfo(
        @Body payload: ArcadeUserInfoPayload
    )

    /**
     * When learningLanguageId is null, Retrofit omits learning_lang_id, so the request is sent
     * with no query string.
     */
    @GET("arcade/user")
    suspend fun updateArcadeLearningLanguage(
        @Query("learning_lang_id") learningLanguageId: Int? = null
    ): ArcadeUserWrapperResponse

    /**
     * A null statsLanguageId likewise leaves stats_lang_id out of the request.
     */
    @GET("arcade/user-stats")
    suspend fun getUserStats(
        @Query("stats_lang_id") statsLanguageId: Int? = null,
    ): ArcadeUserStatsWrapperResponse

    @GET("arcade/possible-langs")
    suspend fun getAllLanguages(
        @Query("native_lang_id") nativeLangId: Int
    ): ArcadeLanguageListWrapperResponse

    @GET("arcade/report-reasons")
    suspend fun getReportReasonsById(
        @Query("arcade_card_id") cardId: Long
    ): ReportReasonListResponse

    @GET("arcade/score-board")
    suspend fun getScoreboard(): ScoreboardResponseWrapper

    /**
     * When languageId, fromDate or toDate is null, Retrofit leaves it out of the query. The String
     * filters and beforeId are always sent, so callers must supply a value for each.
     */
    @GET("arcade/cards/history")
    suspend fun getHistoryList(
        @Query("learning_lang_id") languageId: Int?,
        @Query("card_type") cardType: String,
        @Query("content_type") contentType: String,
        @Query("progress_status") status: String,
        @Query("from_date") fromDate: Long?,
        @Query("to_date") toDate: Long?,
        @Query("before_id") beforeId: String
    ): PagingResponse<ArcadeHistoryResponse>

    /**
     * Takes no filters or cursor and returns history for a single card in the same PagingResponse
     * shape as getHistoryList.
     */
    @GET("arcade/history")
    suspend fun getHistoryListByCardId(
        @Query("arcade_card_id") cardId: Long,
    ): PagingResponse<ArcadeHistoryResponse>

    /**
     * The id fills the {arcade_card_id} path segment, and the payload is serialized as the request
     * body.
     */
    @PUT("arcade/cards/{arcade_card_id}")
    suspend fun submitCard(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: CardSubmissionPayload
    ): ArcadePlayResponse

    @PUT("arcade/cards/{arcade_card_id}/skip")
    suspend fun skipCard(
        @Path("arcade_card_id") cardId: Long
    ): ArcadePlayResponse

    @PUT("arcade/cards/{arcade_card_id}/report")
    suspend fun reportCard(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: ReportCardPayload
    ): ArcadePlayResponse

    @GET("arcade/objection-reasons")
    suspend fun getObjectionReasons(
        @Query("arcade_card_id") cardId: Long,
    ): ArcadeObjectionReasonsWrapper

    /**
     * Returns Unit, so success shows only as the absence of an exception.
     */
    @PUT("arcade/cards/{arcade_card_id}/objection")
    suspend fun submitObjection(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: ArcadeCardObjectionPayload
    )

    @GET("arcade/image-collection/events")
    suspend fun getImageCollectCards(): ArcadeImageCollectCardContainerResponse

    /**
     * Event ids are Int, while card ids are Long.
     */
    @GET("arcade/image-collection/events/{event_id}")
    suspend fun getImageCollectCardDetail(
        @Path("event_id") eventId: Int
    ): ArcadeImageCollectCardDetailResponse

    @GET("arcade/image-collection/events/{event_id}/guide")
    suspend fun getImageCollectGuideInfo(
        @Path("event_id") eventId: Int
    ): ArcadeImageCollectGuideInfoResponse

    /**
     * Posts the upload request for one event and receives a container of upload templates from the
     * pre-signed-urls endpoint.
     */
    @POST("arcade/image-collection/events/{event_id}/pre-signed-urls")
    suspend fun getImageCollectUploadTemplates(
        @Path("event_id") eventId: Int,
        @Body uploadFileRequest: ArcadeImageCollectImageUploadTemplatePayload
    ): ImageUploadFileTemplateContainerResponse

    /**
     * Submits the event's images to the same event_id, and the result comes back as its own type.
     */
    @POST("arcade/image-collection/events/{event_id}/submit")
    suspend fun submitImageCollectEvents(
        @Path("event_id") eventId: Int,
        @Body imageCollectImageSubmitRequest: ArcadeImageCollectImageSubmitPayload
    ): ArcadeImageCollectResultResponse
}
