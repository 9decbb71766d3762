/*
 * Declares a Retrofit POST to assign/abandon that sends an AssignRequest as the body and leaves
 * the response untyped.
 */
package com.torberex.app.network.api.v3;

import com.torberex.app.api.body.AssignRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AssignAPI {
    @POST("assign/abandon")
    Call<Object> abandonRequest(@Body AssignRequest assignRequest);
}
