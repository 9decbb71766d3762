package com.torberex.app.legacy.ui.content

import okhttp3.e0_2

/**
 * Passes the text of the response to [listener].
 * @param listener callback to handle response
 */
class ResponseBodyHandler(private val listener: (String) -> Unit) : Function1<e0_2, Unit> {
    override fun invoke(response: e0_2) {
        // The listener receives whatever w() returns, unchanged, on every invocation.
        listener.invoke(response.w())
    }
}
