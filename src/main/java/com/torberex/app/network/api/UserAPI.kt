/*
 * Retrofit endpoints for the signed-in user's profile, photo, bank account check, fields list,
 * translator following and coupon redemption. Four calls PUT form fields to the same
 * users/me/profile path and differ only in which fields they send and in their return type. The
 * calls mix RxJava Observable, Retrofit Call and suspend styles, so each caller must use the
 * matching style.
 */
package com.torberex.app.network.api

import com.torberex.app.network.model.Field
import com.torberex.app.network.model.Profile
import com.torberex.core.data.remote.model.profile.ProfileImage
import com.torberex.core.data.remote.model.store.BankAccount
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserAPI {

    /**
     * 사용자의 정보중 수정가능한 정보를 업데이트
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    fun updateProfileForObservable(@FieldMap param: Map<String, String>): Observable<Profile>

    /**
     * Sends whatever keys params holds as form fields to the same profile path as the Observable
     * version above.
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updateProfile(@FieldMap params: Map<String, String>): Response<Profile>

    /**
     * Sends only tz, as a Double form field. Response<Unit> means the body is not parsed and only
     * the status is available.
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updateTimeZone(@retrofit2.http.Field("tz") timeZone: Double): Response<Unit>

    /**
     * 유저의 password를 업데이트
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updatePassword(
        @retrofit2.http.Field("password") password: String,
        @retrofit2.http.Field("new_password") newPassword: String
    ): Response<ResponseBody>

    /**
     * 사용자 프로필 이미지 삭제
     */
    @DELETE("users/me/profile/photo")
    suspend fun deleteProfilePhoto(): Response<ProfileImage>

    /**
     * 사용자 프로필 이미지 설정
     */
    @Multipart
    @POST("users/me/profile/photo/set")
    suspend fun updateProfilePhoto(@Part imageFile: MultipartBody.Part): Response<ProfileImage>

    /**
     * 출금계좌 실명확인
     */
    @FormUrlEncoded
    @POST("users/me/bank_account/inquiry")
    fun checkBankAccount(
        @retrofit2.http.Field("bank_code_std") bankCodeStd: String,
        @retrofit2.http.Field("account_num") accountNumber: String,
        @retrofit2.http.Field("account_holder_info") identityNumber: String
    ): Call<BankAccount>

    /**
     * 사용자의 전문 목록을 반환
     */
    @GET("users/ones_fields")
    fun getFields(@Query("lang_id") langId: Long): Observable<List<Field>>

    /**
     * Follow and unfollow share one path and differ only by POST versus DELETE, and both ids go in
     * the path.
     */
    @POST("users/{user_id}/direct/translators/{translator_id}")
    suspend fun followTranslator(
        @Path("user_id") userId: Long,
        @Path("translator_id") translatorId: Long
    ): Response<ResponseBody>


    @DELETE("users/{user_id}/direct/translators/{translator_id}")
    suspend fun unFollowTranslator(
        @Path("user_id") userId: Long,
        @Path("translator_id") translatorId: Long
    ): Response<ResponseBody>

    /**
     * The Unit return means only success matters, and a non-2xx reply throws from the suspend call
     * instead of returning.
     */
    @FormUrlEncoded
    @POST("users/coupon_by_code")
    suspend fun getPointByCouponCode(
        @retrofit2.http.Field("coupon_code") couponCode: String,
        @retrofit2.http.Field("device_token") deviceToken: String
    ): Unit
}
