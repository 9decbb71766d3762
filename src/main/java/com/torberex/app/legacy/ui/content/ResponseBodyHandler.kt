/*
 * Forwards the body of a successful Retrofit response to the callback; responses outside 2xx and
 * null bodies are ignored.
 */
package com.torberex.app.legacy.ui.content

import okhttp3.ResponseBody
import retrofit2.Response

class ResponseBodyHandler(private val onSuccess: (ResponseBody) -> Unit) :
    (Response<ResponseBody>) -> Unit {
    override fun invoke(it: Response<ResponseBody>) {
        if (it.isSuccessful) {
            it.body()?.let(onSuccess)
        }
    }
}
