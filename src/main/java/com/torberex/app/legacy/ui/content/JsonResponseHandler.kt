/*
 * Reads the whole response body as text, parses it into a JSONObject and hands it to the
 * content-load listener.
 */
package com.torberex.app.legacy.ui.content

import okhttp3.ResponseBody
import org.json.JSONObject

class JsonResponseHandler(private val listener: ContentLoadListener) : (ResponseBody) -> Unit {
    override fun invoke(it: ResponseBody) {
        val json = JSONObject(it.string())
        listener.onResponse(json)
    }
}
