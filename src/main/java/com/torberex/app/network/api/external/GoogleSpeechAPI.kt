/*
 * Retrofit interface for one speech-recognition POST, which sends a GoogleSpeechPayload as the
 * request body. The content type, Android certificate and package go in as headers, and the API
 * key goes in as a query parameter.
 */
package com.torberex.app.network.api.external

import com.torberex.app.network.model.GoogleSpeechPayload
import com.torberex.app.network.model.SpeechForGoogle

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleSpeechAPI {

    /**
     * The leading ./ makes the URL resolve as a relative path against the base URL; without it,
     * speech: could be read as a URL scheme.
     */
    @POST("./speech:recognize")
    suspend fun speech(
        @Header("Content-Type")
        contentType: String,
        @Header("X-Android-Cert")
        cert: String,
        @Header("X-Android-Package")
        androidPackage: String,
        @Query("key")
        key: String,
        @Body
        body: GoogleSpeechPayload,
    ): Response<SpeechForGoogle>
}
