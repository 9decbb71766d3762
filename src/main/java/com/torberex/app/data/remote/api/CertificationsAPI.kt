/*
 * Posts a checksum as a form field to certifications and returns a Call for the UserCertification,
 * which runs only when the caller executes or enqueues it.
 */
package com.torberex.app.data.remote.api

import com.torberex.core.data.remote.model.store.UserCertification
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CertificationsAPI {

    @FormUrlEncoded
    @POST("certifications")
    fun requestUserCertification(
            @Field("checksum") checkSum: String
    ): Call<UserCertification>
}
