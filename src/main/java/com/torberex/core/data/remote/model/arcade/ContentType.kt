/*
 * Pairs each content kind with its string code; Undefined carries a null code.
 */
package com.torberex.core.data.remote.model.arcade

import java.io.Serializable

enum class ContentType(val code: String?) : Serializable {
    Undefined(null),
    Text("T"),
    Video("V"),
    Audio("A"),
    Image("I"),
    Chat("C")
}
