/*
 * Declares two Retrofit GET endpoints as suspend functions, seen from Java with a trailing
 * Continuation: one asks the server to shorten the url given as a query parameter, the other
 * fetches the list of related fields.
 */
package com.torberex.app.network.api.v3;

import com.torberex.entity.RelatedField;
import com.torberex.entity.ShortUrlResponse;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UtilAPI {
    @GET("util/short_torberex")
    Object getShortUrl(@Query("url") String url, Continuation<? super Response<ShortUrlResponse>> $completion);

    @GET("util/list/ones_fields")
    Object getRelatedFields(Continuation<? super Response<List<RelatedField>>> $completion);
}
