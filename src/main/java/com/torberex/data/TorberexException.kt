/*
 * Holds a throwable error code and message that can be decoded from JSON; the secondary
 * constructor fills them from the error body of an HTTP failure.
 */
package com.torberex.data

import com.torberex.data.ext.decodeJson
import kotlinx.serialization.Serializable
import retrofit2.HttpException

@Serializable
data class TorberexException(
    var code: Int = -1,
    override var message: String = "",
) : Throwable() {
    /**
     * Any throwable other than HttpException, a missing body, or JSON that fails to decode leaves
     * code at -1 and message empty.
     */
    constructor(throwable: Throwable) : this() {
        throwable.let {
            if (it is HttpException) {
                val errorJsonString = it.response()?.errorBody()?.string()
                errorJsonString?.let { jsonString ->
                    val error: TorberexException? =
                        try {
                            jsonString.decodeJson<TorberexException?>()
                        } catch (e: Exception) {
                            null
                        }
                    code = error?.code ?: -1
                    message = error?.message ?: ""
                }
            }
        }
    }
}
