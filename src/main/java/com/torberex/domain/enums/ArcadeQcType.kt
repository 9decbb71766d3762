/*
 * Closed set of arcade QC kinds, each a singleton object carrying its own string code.
 */
package com.torberex.domain.enums

sealed class ArcadeQcType(val code: String) {
    object Chat: ArcadeQcType("CHAT")
    object Translate: ArcadeQcType("TR")
    object Proofread: ArcadeQcType("PF")
    object Dictation: ArcadeQcType("DIC")
    object Undefined: ArcadeQcType("")
}
