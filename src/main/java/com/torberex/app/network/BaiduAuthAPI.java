/*
 * Retrofit interface for fetching a token, delivered as an RxJava Observable of AuthBaidu.
 */
package com.torberex.app.network;

import com.torberex.app.network.model.AuthBaidu;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BaiduAuthAPI {

    /**
     * Sends all three arguments as URL query parameters.
     */
    @GET("token")
    Observable<AuthBaidu> getBaiduToken(@Query("grant_type")String grant_type,
                                        @Query("client_id") String id,
                                        @Query("client_secret") String secret);



}
