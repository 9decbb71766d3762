/*
 * Posts a checksum form field to certifications, and the returned Call<UserCertification> does
 * nothing until it is executed or enqueued.
 */
package com.torberex.app.network.api

import com.torberex.core.data.remote.model.store.UserCertification
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CertificationsAPI {
    @FormUrlEncoded
    @POST("certifications")
    fun requestUserCertification(
        @Field("checksum") checkSum: String): Call<UserCertification>
}
