/*
 * Declares the arcade endpoints for cards and their actions, history, objections, the arcade user
 * and display data. No method wraps its result in Response, so under Retrofit's suspend support
 * any non-2xx status is thrown as an HttpException rather than returned. Fetching, submitting,
 * skipping, reporting and registering all return ArcadeCardResponseWrapper, so one handler can
 * process the result of any of them.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.app.data.remote.model.ListResult
import com.torberex.app.data.remote.model.arcade.ArcadeBannerResponse
import com.torberex.app.data.remote.model.arcade.ArcadeCardResponseWrapper
import com.torberex.app.data.remote.model.arcade.ArcadeHistoryResponse
import com.torberex.app.data.remote.model.arcade.ArcadeMainResponse
import com.torberex.app.data.remote.model.arcade.ArcadeObjectionReasonsWrapper
import com.torberex.app.data.remote.model.arcade.ArcadeReportReasonsWrapper
import com.torberex.app.data.remote.model.arcade.ArcadeUserResponseWrapper
import com.torberex.app.data.remote.model.arcade.ArcadeUserStatsResponseWrapper
import com.torberex.app.data.remote.model.arcade.PossibleLanguageResponse
import com.torberex.app.data.remote.model.arcade.ScoreBoardResponseWrapper
import arcade.ArcadeObjectionPayload
import arcade.ArcadeRegisterPayload
import arcade.ArcadeReportPayload
import arcade.ArcadeSubmitPayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ArcadeAPI {

    /**
     * Both language ids are required here, unlike the nullable language filters on the history and
     * user calls.
     */
    @GET("arcade/card")
    suspend fun getArcadeCard(
        @Query("native_lang_id") nativeLangId: Int,
        @Query("learning_lang_id") learningLangId: Int
    ): ArcadeCardResponseWrapper

    /**
     * Filters history to one card id and returns the same ListResult type as getHistoryList.
     */
    @GET("arcade/history")
    suspend fun getHistoryFilteredCard(
        @Query("arcade_card_id") cardId: Long
    ): ListResult<ArcadeHistoryResponse>

    /**
     * PUT on the card's own path with the answer as a JSON body; skip and report add a suffix to
     * this same path.
     */
    @PUT("arcade/cards/{arcade_card_id}")
    suspend fun submitArcadeCard(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: ArcadeSubmitPayload
    ): ArcadeCardResponseWrapper

    /**
     * No body is sent, so the card id in the path is the only input.
     */
    @PUT("arcade/cards/{arcade_card_id}/skip")
    suspend fun skipCard(
        @Path("arcade_card_id") cardId: Long,
    ): ArcadeCardResponseWrapper

    @PUT("arcade/cards/{arcade_card_id}/report")
    suspend fun reportCard(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: ArcadeReportPayload
    ): ArcadeCardResponseWrapper

    /**
     * A null learningLanguageId, fromDate or toDate is left out of the query string, while the
     * four String filters are non-null and always sent.
     */
    @GET("arcade/cards/history")
    suspend fun getHistoryList(
        @Query("learning_lang_id") learningLanguageId: Int?,
        @Query("card_type") cardTypeFilter: String,
        @Query("content_type") contentTypeFilter: String,
        @Query("progress_status") progressStatusFilter: String,
        @Query("before_id") beforeId: String,
        @Query("from_date") fromDate: Long?,
        @Query("to_date") toDate: Long?
    ): ListResult<ArcadeHistoryResponse>

    /**
     * Unlike the other card actions, this returns an ArcadeHistoryResponse, the same type as the
     * entries in the history lists.
     */
    @PUT("arcade/cards/{arcade_card_id}/objection")
    suspend fun submitObjection(
        @Path("arcade_card_id") cardId: Long,
        @Body payload: ArcadeObjectionPayload
    ): ArcadeHistoryResponse

    /**
     * Registration returns the card wrapper rather than a user object.
     */
    @POST("arcade/user/register")
    suspend fun registerArcade(
        @Body payload: ArcadeRegisterPayload
    ): ArcadeCardResponseWrapper

    /**
     * A null learningLanguageId drops the parameter from the query.
     */
    @GET("arcade/user")
    suspend fun getUser(
        @Query("learning_lang_id") learningLanguageId: Int?
    ): ArcadeUserResponseWrapper

    /**
     * Returns a bare List rather than a ListResult wrapper.
     */
    @GET("arcade/banners")
    suspend fun getBanners(
        @Query("page") page: String,
        @Query("participation_lang_id") langId: Int
    ): List<ArcadeBannerResponse>

    /**
     * Reasons are requested per card id; getReportReasons below works the same way.
     */
    @GET("arcade/objection-reasons")
    suspend fun getObjectionReasons(
        @Query("arcade_card_id") cardId: Long
    ): ArcadeObjectionReasonsWrapper

    @GET("arcade/report-reasons")
    suspend fun getReportReasons(
        @Query("arcade_card_id") cardId: Long
    ): ArcadeReportReasonsWrapper

    /**
     * stats_lang_id is omitted from the query when null.
     */
    @GET("arcade/user-stats")
    suspend fun getUserStats(
        @Query("stats_lang_id") statsLanguageId: Int?
    ): ArcadeUserStatsResponseWrapper

    /**
     * Takes no parameters, like getArcadeMain below.
     */
    @GET("arcade/score-board")
    suspend fun getScoreboard(): ScoreBoardResponseWrapper

    @GET("arcade/main")
    suspend fun getArcadeMain(): ArcadeMainResponse

    /**
     * Only the native language id is sent.
     */
    @GET("arcade/possible-langs")
    suspend fun getAllLanguages(
        @Query("native_lang_id") nativeLangId: Int
    ): PossibleLanguageResponse
}
