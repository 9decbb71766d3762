/*
 * Serializable error type that is also a Throwable, so a server's JSON error body decodes straight
 * into it. The secondary constructor turns any Throwable into code and message. HTTP errors take
 * both values from the response body, an unknown host gets a connection-failure text, and
 * everything else gets a try-again text with code left at -1.
 */
package com.torberex.core.exception

import com.torberex.core.ext.decodeJson
import com.torberex.core.util.LocalLangSet
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.serialization.Serializable
import retrofit2.HttpException

@Serializable
data class BaseException(
    var code: Int = -1,
    override var message: String = ""
) : Throwable() {

    /**
     * Declared because reading errorBody().string() does I/O.
     */
    @Throws(IOException::class)
    constructor(throwable: Throwable) : this() {
        when(throwable){
            is HttpException -> {
                // Take code and message from the server's JSON error body
                throwable.response()?.errorBody()?.string()?.let {
                    // Inside apply, the bare code and message belong to the decoded instance, and
                    // they are copied into this through the labelled this. With no error body,
                    // code stays -1 and message stays "".
                    it.decodeJson<BaseException>().apply {
                        this@BaseException.code = code
                        this@BaseException.message = message
                    }
                }
            }
            is UnknownHostException -> {
                message = LocalLangSet.getServerConnectFail()
            }
            else -> {
                message = LocalLangSet.getTryAgain()
            }
        }
    }
}
