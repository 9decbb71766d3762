/*
 * Declares the language test calls: a form POST that checks a language, loading a test by id, and
 * answering one question with a chosen option. All of them return Response.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.core.data.remote.model.profile.LanguageTest
import com.torberex.core.data.remote.model.profile.LanguageTestApply
import com.torberex.core.data.remote.model.profile.LanguageTestSubmitResult
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TestAPI {

    @GET("lang/test/{test_id}")
    suspend fun loadTests(
        @Path("test_id") id: Long
    ): Response<LanguageTest>

    @FormUrlEncoded
    @POST("lang/test/apply")
    suspend fun checkTest(
        @Field("lang_id") langId: Int
    ): Response<LanguageTestApply>

    /**
     * The test id and question id go in the path, and the selected option is sent as clt_id.
     */
    @FormUrlEncoded
    @POST("lang/test/{test_id}/{meta_id}/answer")
    suspend fun answerTest(
        @Path("test_id") id: Long,
        @Path("meta_id") questionId: Long,
        @Field("clt_id") selectionId: Long
    ): Response<LanguageTestSubmitResult>
}
