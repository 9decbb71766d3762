/*
 * A speech recognition call that posts a GoogleSTTPayload with the API key in the query and
 * Android app identity headers.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.payload.GoogleSTTPayload
import com.torberex.data.model.remote.translate.GoogleSTTResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface GoogleSTTApi {
    /**
     * The "./" prefix keeps "speech:recognize" a relative path rather than letting "speech:" be
     * read as a URL scheme. X-Android-Cert and X-Android-Package are the headers Google checks for
     * app-restricted keys.
     */
    @POST("./speech:recognize")
    suspend fun speech(
        @Header("Content-Type") contentType: String,
        @Header("X-Android-Cert") signature: String,
        @Header("X-Android-Package") packageName: String,
        @Query("key") key: String,
        @Body body: GoogleSTTPayload
    ): GoogleSTTResponse
}
