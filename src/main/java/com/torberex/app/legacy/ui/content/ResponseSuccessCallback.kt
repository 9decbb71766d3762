/*
 * Calls onSuccess with the body of a response whose status code is 2xx.
 */
package com.torberex.app.legacy.ui.content

import okhttp3.ResponseBody
import retrofit2.Response

class ResponseSuccessCallback(private val onSuccess: (ResponseBody) -> Unit) :
    (Response<ResponseBody>) -> Unit {
    override fun invoke(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            // A null body skips onSuccess, and so does any failed response.
            response.body()?.let(onSuccess)
        }
    }
}
