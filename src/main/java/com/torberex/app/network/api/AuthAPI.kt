/*
 * Declares the Retrofit endpoints for account work under the auth/ prefix: sign-in, sign-up,
 * logout, password reset and change, duplicate checks, SMS and captcha verification, and user
 * settings. Retrofit builds the implementation and turns each annotation into a path segment,
 * query parameter, form field or JSON body. Most methods suspend and return Response, so callers
 * must check HTTP error codes on the returned value. The rest return RxJava Observables or Call
 * objects, which send nothing until they are subscribed, executed or enqueued.
 */
package com.torberex.app.network.api

import com.torberex.app.network.model.UserSettings
import com.torberex.core.data.remote.model.auth.AuthCheckSum
import com.torberex.core.data.remote.model.auth.ExistResult
import com.torberex.core.data.remote.model.auth.SendSmsResult
import com.torberex.core.data.remote.model.payload.ResetPasswordPayload
import com.torberex.core.data.remote.model.payload.SendSmsPayload
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Field

interface AuthAPI {

    /**
     * The path argument fills the segment after auth/, so this one method serves whichever sign-in
     * route the caller names, and the map entries become form fields.
     */
    @FormUrlEncoded
    @POST("auth/{path}")
    suspend fun signIn(@Path("path") path: String, @FieldMap param: Map<String, String>): Response<ResponseBody>

    @POST("auth/reset_pw")
    suspend fun resetPassword(@Body payload: ResetPasswordPayload): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/signup")
    suspend fun signUp(@FieldMap param: Map<String, String>): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/quit")
    suspend fun leaveUser(@Field("password") password: String, @Field("reason_id") reasonId: Int): Response<ResponseBody>

    @FormUrlEncoded
    @PUT("auth/profile")
    suspend fun setupPassword(@Field("new_password") newPassword: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("auth/logout")
    suspend fun signOut(@FieldMap param: Map<String, String>): Response<Unit>

    /**
     * checkEmail and checkPhoneNumber both call auth/check. Which check runs depends only on the
     * query: email for one, tel plus country_calling_code for the other.
     */
    @GET("auth/check")
    suspend fun checkEmail(@Query("email") email: String): Response<ExistResult>

    @GET("auth/check")
    suspend fun checkPhoneNumber(
        @Query("tel") phoneNumber: String,
        @Query("country_calling_code") callingCode: String
    ): Response<ExistResult>

    @POST("auth/sms/send")
    suspend fun sendSmsWithAuthCode(@Body payload: SendSmsPayload): Response<SendSmsResult>


    /**
     * A null authType leaves auth_type out of the query, because Retrofit skips null query values.
     */
    @GET("auth/sms")
    suspend fun getAuthenticationBySms(
        @Query("sa_id") saId: String,
        @Query("auth_code") authCode: String,
        @Query("auth_type") authType: String?
    ): Response<ResponseBody>

    @GET("auth/address")
    suspend fun getAddress(): ResponseBody

    /**
     * Every argument left at its null default is dropped, so getCaptchaImage() sends a bare GET
     * auth/captcha.
     */
    @GET("auth/captcha")
    suspend fun getCaptchaImage(
        @Query("tel") tel: String? = null,
        @Query("country_calling_code") countryCallingCode: String? = null,
        @Query("force") force: String? = null
    ): Response<ResponseBody>

    @GET("auth/checksum")
    suspend fun getCheckSum(): Response<AuthCheckSum>

    @GET("auth/find_pw")
    suspend fun findPassword(@Query("email") email: String): Response<ResponseBody>

    @GET("auth/send_validate_email")
    suspend fun requestSendMailForValidation(): Response<Unit>

    @GET("auth/settings")
    suspend fun getSettings(): Response<UserSettings>

    /**
     * With encoded = true, keys and values are sent without escaping, so callers must
     * percent-encode them. The settings travel in the query string of the PUT, not in a body.
     */
    @PUT("auth/settings")
    suspend fun updateUserSettings(@QueryMap(encoded = true) param: Map<String, String>): Response<UserSettings>

    /**
     * The Result wrapper carries both HTTP and network failures as emitted items, so the
     * Observable does not end with an error.
     */
    @FormUrlEncoded
    @POST("auth/sms/send")
    fun getAuthCodeForSms(@FieldMap param: Map<String, String>): Observable<Result<ResponseBody>>

    @GET("auth/captcha")
    fun getCaptcha(
        @Query("tel") phoneNumber: String,
        @Query("country_calling_code") callingCode: String
    ): Observable<Result<ResponseBody>>


    @FormUrlEncoded
    @POST("auth/logout")
    fun signout(@FieldMap param: Map<String, String>): Observable<ResponseBody>

    @GET("auth/sms")
    fun verifySmsAuth(
        @Query("sa_id") saId: String,
        @Query("auth_code") authCode: String
    ): Observable<Result<ResponseBody>>

    @GET("auth/send_validate_email")
    fun resendEmail(): Call<ResponseBody>

    @FormUrlEncoded
    @POST("auth/device")
    fun updatePushInfo(@FieldMap param: Map<String, String>): Call<ResponseBody>

    /**
     * This overload hits the same endpoint as the JSON-body sendSmsWithAuthCode but sends the map
     * as form fields. The argument type decides which one runs.
     */
    @FormUrlEncoded
    @POST("auth/sms/send")
    suspend fun sendSmsWithAuthCode(@FieldMap param: Map<String, String>): Response<SendSmsResult>

}
