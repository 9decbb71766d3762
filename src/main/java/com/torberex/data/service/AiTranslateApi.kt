/*
 * Adds, lists and deletes translation bookmarks on one 1.3/ai/tr/favorite resource, told apart by
 * HTTP method: POST creates, GET lists, and DELETE removes by key.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.payload.AddTranslateBookmarkPayload
import com.torberex.data.model.remote.translate.AddTranslateBookmarkResultResponse
import com.torberex.data.model.remote.translate.TranslateBookmarkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AiTranslateApi {

    @POST("1.3/ai/tr/favorite")
    suspend fun addBookmark(@Body requestBody: AddTranslateBookmarkPayload): AddTranslateBookmarkResultResponse

    @GET("1.3/ai/tr/favorite")
    suspend fun getBookmarkList(
        @Query("count") count: Int = 50 //default 50
    ): List<TranslateBookmarkResponse>

    /**
     * The key becomes a path segment, and Retrofit encodes any slash in it. The call returns Unit,
     * so no reply body is read.
     */
    @DELETE("1.3/ai/tr/favorite/{key}")
    suspend fun deleteBookmark(
        @Path("key") key: String
    )
}
