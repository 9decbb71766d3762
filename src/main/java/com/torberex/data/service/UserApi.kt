/*
 * Declares the Retrofit endpoints for user accounts. They read and update a user's overview,
 * languages, profile, notification settings and photo, and read statistics and payment or security
 * details. They also verify bank accounts and certifications, redeem coupons, and block or report
 * other users. Most calls address a user through the user_id path segment, while some use the me
 * alias. Updates are form-encoded, either as fixed @Field parameters or as a free-form @FieldMap.
 * The overview and profile-show PUTs parse a response of the same type their GET returns.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.BadgeStatsListResponse
import com.torberex.data.model.remote.CrowdStatisticsResponse
import com.torberex.data.model.remote.NotificationSettingsResponse
import com.torberex.data.model.remote.ProStatisticsResponse
import com.torberex.data.model.remote.UserLanguageResponse
import com.torberex.data.model.remote.UserOverviewResponse
import com.torberex.data.model.remote.UserPaymentResponse
import com.torberex.data.model.remote.UserPrivateInfoResponse
import com.torberex.data.model.remote.UsingLanguageResponse
import com.torberex.data.model.remote.request.RelatedFieldResponse
import com.torberex.data.model.remote.util.BankAccountResponse
import com.torberex.data.model.remote.util.UserPrivateResponse
import com.torberex.data.repository.user.model.MeResponse
import com.torberex.data.repository.user.model.ProfileResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve under the base URL of the Retrofit instance that
 * creates this interface.
 */
interface UserApi {
    /**
     * Uses the me alias, so it needs no id, unlike the endpoints that take user_id in the path.
     */
    @GET("1.3/users/me")
    suspend fun getUserInfo(): MeResponse

    @GET("1.3/users/{user_id}/overview")
    suspend fun getUserOverview(
        @Path("user_id") userId: Long
    ): UserOverviewResponse

    @FormUrlEncoded
    @PUT("1.3/users/{user_id}/overview")
    suspend fun updateUserOverview(
        @Path("user_id") userId: Long,
        @FieldMap params: Map<String, String>
    ): UserOverviewResponse

    /**
     * Targets one language entry by ctl_id. Each of level, status and assign_status that is left
     * null is omitted, so only the values passed are sent.
     */
    @FormUrlEncoded
    @PUT("1.3/users/{user_id}/languages")
    suspend fun updateUsingLanguageLevel(
        @Path("user_id") userId: Long,
        @Field("ctl_id") id: Long,
        @Field("level") level: Int? = null,
        @Field("status") status: String? = null,
        @Field("assign_status") assign: String? = null
    ): UsingLanguageResponse

    /**
     * Adds a language by lang_id with a required level, whereas updateUsingLanguageLevel
     * identifies an existing entry by ctl_id.
     */
    @FormUrlEncoded
    @POST("1.3/users/{user_id}/languages")
    suspend fun addUsingLanguage(
        @Path("user_id") userId: Long,
        @Field("lang_id") languageId: Int,
        @Field("level") level: Int
    ): UsingLanguageResponse

    @GET("1.3/users/{user_id}/languages")
    suspend fun getUserLanguages(
        @Path("user_id") userId: Long
    ): UserLanguageResponse

    /**
     * The three statistics endpoints differ only in the last path segment and the response type.
     */
    @GET("1.3/users/{user_id}/statistics/crowd")
    suspend fun getUserCrowdStats(
        @Path("user_id") userId: Long
    ): CrowdStatisticsResponse

    @GET("1.3/users/{user_id}/statistics/badge")
    suspend fun getUserBadges(
        @Path("user_id") userId: Long
    ): BadgeStatsListResponse

    @GET("1.3/users/{user_id}/statistics/pro")
    suspend fun getUserProStats(
        @Path("user_id") userId: Long
    ): ProStatisticsResponse

    /**
     * The path variable is named id here but user_id in updateUserProfile, which uses the same
     * profile/show path.
     */
    @GET("1.3/users/{id}/profile/show")
    suspend fun getUserProfile(
        @Path("id") id: Long
    ): ProfileResponse

    @FormUrlEncoded
    @PUT("1.3/users/{user_id}/profile/show")
    suspend fun updateUserProfile(
        @Path("user_id") userId: Long,
        @FieldMap params: Map<String, String>
    ): ProfileResponse

    /**
     * Sends the same kind of form map as updateProfile, but on the 1.2 path.
     */
    @FormUrlEncoded
    @PUT("1.2/users/me/profile")
    suspend fun updateProfileForV2(
        @FieldMap params: Map<String, String>
    ): ProfileResponse

    @FormUrlEncoded
    @PUT("1.3/users/me/profile")
    suspend fun updateProfile(
        @FieldMap params: Map<String, String>
    ): ProfileResponse

    /**
     * Shares the 1.2 me/profile path with updateProfileForV2 and returns a raw ResponseBody, which
     * the caller must read or close, as OkHttp requires for any ResponseBody.
     */
    @FormUrlEncoded
    @PUT("1.2/users/me/profile")
    suspend fun updatePassword(
        @Field("password") password: String,
        @Field("new_password") newPassword: String
    ): ResponseBody

    /**
     * Sends only self_description to the same profile/show path as updateUserProfile and discards
     * the response.
     */
    @FormUrlEncoded
    @PUT("1.3/users/{user_id}/profile/show")
    suspend fun updateSelfIntroduction(
        @Path("user_id") id: Long,
        @Field("self_description") selfDescription: String,
    )

    @GET("1.3/users/{user_id}/payments/info")
    suspend fun getUserPaymentInfo(
        @Path("user_id") userId: Long
    ): UserPaymentResponse

    @GET("1.3/users/{user_id}/security")
    suspend fun getUserPrivateInfo(
        @Path("user_id") userId: Long
    ): UserPrivateInfoResponse

    /**
     * All three values go as plain form fields; no formatting or validation is applied here.
     */
    @FormUrlEncoded
    @POST("1.2/users/me/bank_account/inquiry")
    suspend fun searchBankAccountHolder(
        @Field("bank_code_std") bankCodeStd: String,
        @Field("account_num") accountNumber: String,
        @Field("account_holder_info") identityNumber: String
    ): BankAccountResponse

    /**
     * Posts a single checksum field and parses the reply as UserPrivateResponse.
     */
    @FormUrlEncoded
    @POST("1.2/certifications")
    suspend fun getUserIdentifiedInfo(
        @Field("checksum") checkSum: String
    ): UserPrivateResponse

    /**
     * The coupon code and a device token both go in the form body. Nothing is returned, so success
     * shows only as the call completing without an HttpException.
     */
    @FormUrlEncoded
    @POST("1.3/users/coupon_by_code")
    suspend fun getPointByCouponCode(@Field("coupon_code") couponCode: String, @Field("device_token") deviceToken: String)


    @GET("1.3/users/{user_id}/notification/setting")
    suspend fun getNotificationSetting(
        @Path("user_id") userId: Long
    ): NotificationSettingsResponse

    /**
     * Every setting is nullable and defaults to null, so a call sends only the settings it passes
     * and omits the rest. The Kotlin name allowEvent maps to the allow_email field.
     */
    @FormUrlEncoded
    @PUT("1.3/users/{user_id}/notification/setting")
    suspend fun updateNotificationSetting(
        @Path("user_id") userId: Long,
        @Field("allow_push") allowPush: String? = null,
        @Field("push_need_tr") pushNeedTr: String? = null,
        @Field("push_allow_time") pushAllowTime: String? = null,
        @Field("push_day_limit") pushDayLimit: Int? = null,
        @Field("push_new_tr") pushNewTr: String? = null,
        @Field("allow_pro_sms") allowProSMS: String? = null,
        @Field("allow_email") allowEvent: String? = null,
        @Field("allow_email_use_privacy") allowEmailUsePrivacy: String? = null
    ): NotificationSettingsResponse

    @Multipart
    @POST("1.2/users/me/profile/photo/set")
    suspend fun updateProfilePhoto(@Part imageFile: MultipartBody.Part)

    @DELETE("1.2/users/me/profile/photo")
    suspend fun deleteProfilePhoto()

    /**
     * Passes the language as a lang_id query value rather than a path segment.
     */
    @GET("1.2/users/ones_fields")
    suspend fun getRelatedFieldList(@Query("lang_id") langId: Long): List<RelatedFieldResponse>

    /**
     * The four profile deletions share one shape, user_id plus an item id under profile, and
     * differ only in the section name and id field.
     */
    @DELETE("1.3/users/{user_id}/profile/education/{education_id}")
    suspend fun deleteEducation(
        @Path("user_id") userId: Long,
        @Path("education_id") educationId: Long
    )

    @DELETE("1.3/users/{user_id}/profile/career/{career_id}")
    suspend fun deleteExperience(
        @Path("user_id") userId: Long,
        @Path("career_id") careerId: Long
    )

    @DELETE("1.3/users/{user_id}/profile/abroad/{abroad_id}")
    suspend fun deleteAbroad(
        @Path("user_id") userId: Long,
        @Path("abroad_id") abroadId: Long
    )

    @DELETE("1.3/users/{user_id}/profile/certificate/{pt_cert_id}")
    suspend fun deleteCertificate(
        @Path("user_id") userId: Long,
        @Path("pt_cert_id") certificateId: Long
    )

    //<editor-fold desc="Content">
    @FormUrlEncoded
    @POST("1.3/content/report/block")
    suspend fun blockContent(
        @Field("target_user_id") userId: Long,
        @Field("report_type") reportType: String? = null,
        @Field("report_type_detail") typeDetail: String? = null,
        @Field("target_content_id") contentId: Long? = null
    )

    /**
     * Posts to the same block endpoint as blockContent with only target_user_id. It sends the same
     * body as blockContent with every optional field left null.
     */
    @FormUrlEncoded
    @POST("1.3/content/report/block")
    suspend fun reportUser(
        @Field("target_user_id") userId: Long
    )
    //</editor-fold>
}
