/*
 * Pairs each type with its string code; Undefined carries a null code.
 */
package com.torberex.core.data.remote.model.arcade

import java.io.Serializable

enum class QcType(val code: String?) : Serializable {
    Undefined(null),
    Translate("TR"),
    Dictation("DIC"),
    Chat("CHAT"),
    Proofread("PF")
}
