/*
 * Declares Retrofit calls for a language test: applying by language id, fetching a test by id, and
 * posting the chosen option for one of its questions.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.ApplyLanguageTestResponse
import com.torberex.data.model.remote.LanguageTestResponse
import com.torberex.data.model.remote.LanguageTestSubmitResultResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LanguageTestApi {

    @FormUrlEncoded
    @POST("1.3/lang/test/apply")
    suspend fun applyTest(
        @Field("lang_id") languageId: Int,
    ): ApplyLanguageTestResponse

    @GET("1.3/lang/test/{test_id}")
    suspend fun loadTests(
        @Path("test_id") id: Long,
    ): LanguageTestResponse

    /**
     * Both ids fill the path and the option goes as a form field, so answerTest(7, 3, 12) posts
     * clt_id=12 to 1.3/lang/test/7/3/answer.
     */
    @FormUrlEncoded
    @POST("1.3/lang/test/{test_id}/{meta_id}/answer")
    suspend fun answerTest(
        @Path("test_id") id: Long,
        @Path("meta_id") questionId: Long,
        @Field("clt_id") selectionId: Long,
    ): LanguageTestSubmitResultResponse
}
