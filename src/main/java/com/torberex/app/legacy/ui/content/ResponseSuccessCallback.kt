package com.torberex.app.legacy.ui.content

import okhttp3.ResponseBody
import retrofit2.Response

class ResponseSuccessCallback(private val onSuccess: (ResponseBody) -> Unit) :
    (Response<ResponseBody>) -> Unit {
    override fun invoke(it: Response<ResponseBody>) {
        // Only successful responses with a non-null body reach onSuccess; others are ignored.
        if (it.isSuccessful) {
            it.body()?.let(onSuccess)
        }
    }
}
