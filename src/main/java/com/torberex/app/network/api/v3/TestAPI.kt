/*
 * Declares the language-test calls. checkTest posts a lang_id to the apply endpoint, loadTests
 * fetches a test by id, and answerTest posts one choice for one question.
 */
package com.torberex.app.network.api.v3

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

    /**
     * The test id and the question (meta_id) go in the path, and the chosen option travels as the
     * form field clt_id.
     */
    @FormUrlEncoded
    @POST("lang/test/{test_id}/{meta_id}/answer")
    suspend fun answerTest(
            @Path("test_id") id: Long,
            @Path("meta_id") questionId: Long,
            @Field("clt_id") selectionId: Long
    ): Response<LanguageTestSubmitResult>

    @FormUrlEncoded
    @POST("lang/test/apply")
    suspend fun checkTest(
            @Field("lang_id") langId: Int
    ): Response<LanguageTestApply>

    @GET("lang/test/{test_id}")
    suspend fun loadTests(
            @Path("test_id") id: Long
    ): Response<LanguageTest>
}
