/*
 * Reads a response body as a JSON object and forwards it to the like-state listener.
 */
package com.torberex.app.legacy.ui.content

import com.torberex.app.ext.toJsonObject
import okhttp3.ResponseBody

class ContentResponseMapper(private val listener: LikeStateListener) : (ResponseBody) -> Unit {
    override fun invoke(it: ResponseBody) {
        listener.onResponse(it.toJsonObject())
    }
}
