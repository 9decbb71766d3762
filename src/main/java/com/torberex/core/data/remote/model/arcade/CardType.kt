/*
 * Pairs each card kind with a short string code; Undefined alone has a null code.
 */
package com.torberex.core.data.remote.model.arcade

import java.io.Serializable

enum class CardType(
    val code: String?
) : Serializable {
    Undefined(code = null),
    Translate(code = "TR"),
    QualCheck(code = "QC"),
    Dictation(code = "DIC"),
    Chat(code = "CHAT")
}
