/*
 * Retrofit calls for the users/me profile, password, time zone, photo, coupon code and bank
 * account inquiry, mixing suspend functions, a Call and i_2 values. Four methods send form fields
 * with PUT to the same users/me/profile path, differing only in which fields they carry.
 */
package com.torberex.app.data.remote.api

import com.torberex.app.data.remote.model.Field
import com.torberex.app.data.remote.model.Profile
import com.torberex.core.data.remote.model.profile.ProfileImage
import com.torberex.core.data.remote.model.store.BankAccount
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
import retrofit2.http.Query
import rf.i_2

interface UserAPI {

    @GET("users/ones_fields")
    fun getFields(@Query("lang_id") langId: Long) : i_2<List<Field>>

    /**
     * Form fields are written as retrofit2.http.Field throughout because the plain name Field is
     * imported here as a model class.
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updatePassword(
        @retrofit2.http.Field("password") password: String,
        @retrofit2.http.Field("new_password") newPassword: String
    ): Response<ResponseBody>

    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updateProfile(@FieldMap params: Map<String, String?>): Response<Profile>

    @FormUrlEncoded
    @PUT("users/me/profile")
    fun updateProfileForObservable(@FieldMap param: Map<String, String?>) : i_2<Profile>

    /**
     * The Double goes out in its string form, so 9.0 is sent as tz=9.0 and -3.5 as tz=-3.5.
     */
    @FormUrlEncoded
    @PUT("users/me/profile")
    suspend fun updateTimeZone(@retrofit2.http.Field("tz") timeZone: Double): Response<Unit>

    @Multipart
    @POST("users/me/profile/photo/set")
    suspend fun updateProfilePhoto(@Part imageFile: MultipartBody.Part): Response<ProfileImage>

    @DELETE("users/me/profile/photo")
    suspend fun deleteProfilePhoto(): Response<ProfileImage>

    @FormUrlEncoded
    @POST("users/coupon_by_code")
    suspend fun getPointByCouponCode(
        @retrofit2.http.Field("coupon_code") couponCode: String,
        @retrofit2.http.Field("device_token") deviceToken: String
    )

    /**
     * Returns an unexecuted Call that the caller must execute or enqueue. Retrofit leaves any null
     * argument out of the form.
     */
    @FormUrlEncoded
    @POST("users/me/bank_account/inquiry")
    fun checkBankAccount(
        @retrofit2.http.Field("bank_code_std") bankCodeStd: String?,
        @retrofit2.http.Field("account_num") accountNumber: String?,
        @retrofit2.http.Field("account_holder_info") identityNumber: String?
    ) : Call<BankAccount>
}
