/*
 * Forwards a successful response's body to onSuccess, as ResponseSuccessCallback does;
 * unsuccessful responses or a missing body trigger nothing.
 */
package com.torberex.app.legacy.ui.content

import okhttp3.ResponseBody
import retrofit2.Response

class ResponseSuccessForwarder(private val onSuccess: (ResponseBody) -> Unit) :
    (Response<ResponseBody>) -> Unit {
    override fun invoke(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            response.body()?.let(onSuccess)
        }
    }
}
