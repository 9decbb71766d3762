/*
 * Retrofit endpoints for a board's documents, each keyed by a numeric board id in the path. They
 * cover writing a document from form fields, listing with before_id paging, fetching one document
 * in a given language, and deleting one. Three calls are suspend functions returning Response,
 * while the single-document call is non-suspend and returns r<FanLetter>.
 */
package com.torberex.app.network.api

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.board.FanLetter
import d.b.r
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths differ by action: detail uses boards/{boardId}/document/{documentId}, while delete
 * uses boards/{boardId}/{fanLetterId} with no document segment.
 */
interface BoardAPI {

    /**
     * 보드 글 작성
     */
    @FormUrlEncoded
    @POST("boards/{boardId}")
    suspend fun writeFanLetter(
        @Path("boardId") boardId: Long,
        @FieldMap map: Map<String, String>
    ): Response<ResponseBody>

    /**
     * 보드 글 목록
     */
    @GET("boards/{boardId}/documents")
    suspend fun getFanLetters(
        @Path("boardId") boardId: Long,
        @Query("before_id") beforeId: String
    ): Response<ListResponse<FanLetter>>

    /**
     * 보드 글 상세
     */
    @GET("boards/{boardId}/document/{documentId}")
    fun getDocumentItem(@Path("boardId") boardId: Long,
                             @Path("documentId") documentId: Long,
                             @Query("lang_id") langId: Int): r<FanLetter>

    /**
     * 보드 글 삭제
     */
    @DELETE("boards/{boardId}/{fanLetterId}")
    suspend fun deleteFanLetter(@Path("boardId") boardId: Long,
                                      @Path("fanLetterId") fanLetterId: Long
    ) : Response<ResponseBody>

}
