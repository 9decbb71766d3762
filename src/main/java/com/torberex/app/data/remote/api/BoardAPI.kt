/*
 * Declares the Retrofit calls for board documents, here fan letters: fetching one, paging a
 * board's list, posting and deleting. The list pages with before_id, and writeFanLetter sends its
 * map as form fields.
 */
package com.torberex.app.data.remote.api

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.board.FanLetter
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rf.m

interface BoardAPI {

    /**
     * Not a suspend function; it returns m<FanLetter> directly instead of a Response.
     */
    @GET("boards/{boardId}/document/{documentId}")
    fun getDocumentItem(
            @Path("boardId") boardId: Long,
            @Path("documentId") documentId: Long,
            @Query("lang_id") langId: Int
    ): m<FanLetter>

    @GET("boards/{boardId}/documents")
    suspend fun getFanLetters(
        @Path("boardId") boardId: Long,
        @Query("before_id") beforeId: String
    ): Response<ListResponse<FanLetter>>

    @FormUrlEncoded
    @POST("boards/{boardId}")
    suspend fun writeFanLetter(
        @Path("boardId") boardId: Long,
        @FieldMap map: Map<String, String>
    ): Response<ResponseBody>

    /**
     * The fan letter id is the path segment right after the board id.
     */
    @DELETE("boards/{boardId}/{fanLetterId}")
    suspend fun deleteFanLetter(
        @Path("boardId") boardId: Long,
        @Path("fanLetterId") fanLetterId: Long
    ): Response<ResponseBody>
}
