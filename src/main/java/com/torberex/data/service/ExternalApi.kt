package com.torberex.data.service

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Calls here go to absolute URLs given by the caller, not to paths under the base URL.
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
}
