/*
 * Declares the Retrofit endpoints for the user domain: reading the current user, profiles,
 * statistics, payments and languages, editing profile sections and notification settings,
 * redeeming coupons and blocking content. Each method is a suspend call, so callers run it from a
 * coroutine and get the parsed response, or only completion for methods that return Unit. A
 * non-2xx status surfaces as an exception instead of a value. Form-encoded edits send their
 * arguments as form fields, and nullable fields left at null are dropped from the body, so one
 * method can send any subset of changes.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.BadgeStatsListResponse
import com.torberex.data.model.remote.CrowdStatisticsResponse
import com.torberex.data.model.remote.NotificationSettingsResponse
import com.torberex.data.model.remote.ProStatisticsResponse
import com.torberex.data.model.remote.UserLanguageResponse
import com.torberex.data.model.remote.UserOverviewResponse
import com.torberex.data.model.remote.UserPaymentResponse
import com.torberex.data.model.remote.UserPrivateInfoResponse
import com.torberex.data.model.remote.UsingLanguageResponse
import com.torberex.data.repository.user.model.MeResponse
import com.torberex.data.repository.user.model.ProfileResponse
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApiV3 {
    /**
     * Uses the literal me segment in place of an id path parameter, so no user id is needed.
     */
    @GET("users/me")
    suspend fun getUserInfo(): MeResponse

    @GET("users/{id}/profile/show")
    suspend fun getUserProfile(@Path("id") id: Long): ProfileResponse

    /**
     * Edits through the me path with an arbitrary map of form fields whose keys are sent exactly
     * as given, so callers supply the server's field names.
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updateProfile(
        @FieldMap params: Map<String, String>
    ): ProfileResponse

    /**
     * Like the other delete calls here, this has no body to read, so success shows only as the
     * call returning without an exception.
     */
    @DELETE("users/{user_id}/profile/abroad/{abroad_id}")
    suspend fun deleteAbroad(
        @Path("user_id") userId: Long,
        @Path("abroad_id") abroadId: Long
    )

    /**
     * Shares the PUT path with updateUserProfile but sends only self_description and ignores the
     * response body.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/profile/show")
    suspend fun updateSelfIntroduction(
        @Path("user_id") id: Long,
        @Field("self_description") selfDescription: String
    )

    @DELETE("users/{user_id}/profile/certificate/{pt_cert_id}")
    suspend fun deleteCertificate(
        @Path("user_id") userId: Long,
        @Path("pt_cert_id") certificateId: Long
    )

    @DELETE("users/{user_id}/profile/education/{education_id}")
    suspend fun deleteEducation(
        @Path("user_id") userId: Long,
        @Path("education_id") educationId: Long
    )

    @DELETE("users/{user_id}/profile/career/{career_id}")
    suspend fun deleteExperience(
        @Path("user_id") userId: Long,
        @Path("career_id") careerId: Long
    )

    /**
     * Same endpoint as updateSelfIntroduction, but any set of fields can be sent and the updated
     * profile is parsed from the response.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/profile/show")
    suspend fun updateUserProfile(
        @Path("user_id") userId: Long,
        @FieldMap params: Map<String, String>
    ): ProfileResponse

    @GET("users/{user_id}/overview")
    suspend fun getUserOverview(
        @Path("user_id") userId: Long
    ): UserOverviewResponse

    @GET("users/{user_id}/security")
    suspend fun getUserPrivateInfo(
        @Path("user_id") userId: Long
    ): UserPrivateInfoResponse

    /**
     * Crowd, pro and badge statistics come from three sibling statistics paths, each needing its
     * own request.
     */
    @GET("users/{user_id}/statistics/crowd")
    suspend fun getUserCrowdStats(
        @Path("user_id") userId: Long
    ): CrowdStatisticsResponse

    @GET("users/{user_id}/statistics/pro")
    suspend fun getUserProStats(
        @Path("user_id") userId: Long
    ): ProStatisticsResponse

    @GET("users/{user_id}/statistics/badge")
    suspend fun getUserBadges(
        @Path("user_id") userId: Long
    ): BadgeStatsListResponse

    @GET("users/{user_id}/payments/info")
    suspend fun getUserPaymentInfo(
        @Path("user_id") userId: Long
    ): UserPaymentResponse

    /**
     * The response body is ignored, so a failure reaches the caller only as an exception from a
     * failing HTTP status.
     */
    @FormUrlEncoded
    @POST("users/coupon_by_code")
    suspend fun getPointByCouponCode(
        @Field("coupon_code") couponCode: String,
        @Field("device_token") deviceToken: String
    )

    @GET("users/{user_id}/languages")
    suspend fun getUserLanguages(
        @Path("user_id") userId: Long
    ): UserLanguageResponse

    /**
     * ctl_id is always sent, while level, status and assign_status default to null and are
     * omitted; for example, passing only level = 3 sends ctl_id and level and nothing else.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/languages")
    suspend fun updateUsingLanguage(
        @Path("user_id") userId: Long,
        @Field("ctl_id") id: Long,
        @Field("level") level: Int? = null,
        @Field("status") status: String? = null,
        @Field("assign_status") assign: String? = null
    ): UsingLanguageResponse

    /**
     * Adds a language by its Int lang_id with a required level, whereas updateUsingLanguage
     * addresses an existing entry by its Long ctl_id.
     */
    @FormUrlEncoded
    @POST("users/{user_id}/languages")
    suspend fun enableUseLanguage(
        @Path("user_id") userId: Long,
        @Field("lang_id") languageId: Int,
        @Field("level") level: Int
    ): UsingLanguageResponse

    /**
     * Null report details are omitted; reportUser posts to this same endpoint with target_user_id
     * alone.
     */
    @FormUrlEncoded
    @POST("content/report/block")
    suspend fun blockContent(
        @Field("target_user_id") userId: Long,
        @Field("report_type") reportType: String? = null,
        @Field("report_type_detail") typeDetail: String? = null,
        @Field("target_content_id") contentId: Long? = null
    )

    @FormUrlEncoded
    @POST("content/report/block")
    suspend fun reportUser(
        @Field("target_user_id") userId: Long
    )

    @GET("users/{user_id}/notification/setting")
    suspend fun getNotificationSetting(
        @Path("user_id") userId: Long
    ): NotificationSettingsResponse

    /**
     * Partial update: each setting left null is not sent, so passing only pushDayLimit = 5 sends
     * just push_day_limit=5, and the resulting settings come back in the response.
     */
    @FormUrlEncoded
    @PUT("users/{user_id}/notification/setting")
    suspend fun updateNotificationSetting(
        @Path("user_id") userId: Long,
        @Field("allow_push") allowPush: String? = null,
        @Field("push_need_tr") pushNeedTr: String? = null,
        @Field("push_allow_time") pushAllowTime: String? = null,
        @Field("push_day_limit") pushDayLimit: Int? = null,
        @Field("push_new_tr") pushNewTr: String? = null,
        @Field("allow_pro_sms") allowProSMS: String? = null,
        @Field("allow_email") allowEmail: String? = null,
    ): NotificationSettingsResponse
}
