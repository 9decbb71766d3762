package com.torberex.data.service

import com.torberex.data.model.remote.payload.BaiduSTTPayload
import com.torberex.data.model.remote.payload.GoogleSTTPayload
import com.torberex.data.model.remote.translate.BaiduSTTResponse
import com.torberex.data.model.remote.translate.BaiduSttAuthResponse
import com.torberex.data.model.remote.translate.GoogleSTTResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The upload goes to the absolute URL given by the caller; the speech calls use paths under the
 * base URL of the Retrofit that builds this interface.
 */
interface ExternalApi {

    @Multipart
    @POST
    suspend fun uploadImageCollectImages(
        @Url apiUrl: String,
        @Part("Content-Type") contextType: RequestBody,
        @Part("Tagging") tagging: RequestBody,
        @Part("acl") acl: RequestBody,
        @Part("Content-Disposition") contentDisposition: RequestBody,
        @Part("bucket") bucket: RequestBody,
        @Part("X-Amz-Algorithm") algorithm: RequestBody,
        @Part("X-Amz-Credential") credential: RequestBody,
        @Part("X-Amz-Date") date: RequestBody,
        @Part("key") key: RequestBody,
        @Part("Policy") policy: RequestBody,
        @Part("X-Amz-Security-Token") token: RequestBody? = null,
        @Part("X-Amz-Signature") signature: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<Void>

    /**
     * Speech recognition, as GoogleSTTApi declares it. The leading ./ keeps "speech:" from being
     * read as a URL scheme when resolved against the base URL.
     */
    @POST("./speech:recognize")
    suspend fun speech(
        @Header("Content-Type") contentType: String,
        @Header("X-Android-Cert") signature: String,
        @Header("X-Android-Package") packageName: String,
        @Query("key") apiKey: String,
        @Body payload: GoogleSTTPayload
    ): GoogleSTTResponse

    /**
     * Access token for the speech service; callers pass only the client id and secret.
     */
    @GET("token")
    suspend fun getBaiduToken(
        @Query("grant_type") grantType: String = "client_credentials",
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): BaiduSttAuthResponse

    /**
     * Speech recognition, as BaiduSTTApi declares it; the body is UTF-8 JSON.
     */
    @POST("server_api")
    @Headers("Content-Type:application/json; charset=utf-8")
    suspend fun speechWithBaidu(@Body body: BaiduSTTPayload): BaiduSTTResponse
}
