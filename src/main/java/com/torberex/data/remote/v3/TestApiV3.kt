/*
 * Declares the language test calls: applying for a test in a language, loading a test by id, and
 * answering one of its questions.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.ApplyLanguageTestResponse
import com.torberex.data.model.remote.LanguageTestResponse
import com.torberex.data.model.remote.LanguageTestSubmitResultResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TestApiV3 {

    @FormUrlEncoded
    @POST("lang/test/apply")
    suspend fun applyTest(
        @Field("lang_id") languageId: Int,
    ): ApplyLanguageTestResponse

    @GET("lang/test/{test_id}")
    suspend fun loadTests(
        @Path("test_id") id: Long
    ): LanguageTestResponse

    /**
     * Sends the chosen option's id as clt_id for the question given by meta_id, and returns the
     * result for that single answer.
     */
    @FormUrlEncoded
    @POST("lang/test/{test_id}/{meta_id}/answer")
    suspend fun answerTest(
        @Path("test_id") id: Long,
        @Path("meta_id") questionId: Long,
        @Field("clt_id") selectionId: Long
    ): LanguageTestSubmitResultResponse

}
