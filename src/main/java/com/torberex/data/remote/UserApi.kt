/*
 * Declares Retrofit endpoints for the signed-in user's account: form posts for identity
 * certification and for a bank account holder inquiry, a multipart upload and a delete for the
 * profile photo, and a lookup of field entries by language id. Each suspend call throws an
 * HttpException on a non-2xx status.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.request.RelatedFieldResponse
import com.torberex.data.model.remote.util.BankAccountResponse
import com.torberex.data.model.remote.util.UserPrivateResponse
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {

    @FormUrlEncoded
    @POST("certifications")
    suspend fun getUserIdentifiedInfo(
        @Field("checksum") checkSum: String,
    ): UserPrivateResponse

    @DELETE("users/me/profile/photo")
    suspend fun deleteProfilePhoto()

    @Multipart
    @POST("users/me/profile/photo/set")
    suspend fun updateProfilePhoto(
        @Part imageFile: MultipartBody.Part,
    )

    @GET("users/ones_fields")
    suspend fun getRelatedFieldList(
        @Query("lang_id") langId: Long,
    ): List<RelatedFieldResponse>

    @FormUrlEncoded
    @POST("users/me/bank_account/inquiry")
    suspend fun searchBankAccountHolder(
        @Field("bank_code_std") bankCodeStd: String,
        @Field("account_num") accountNumber: String,
        @Field("account_holder_info") identityNumber: String
    ): BankAccountResponse
}
