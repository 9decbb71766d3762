/*
 * Defines the requester and participator modes, each with a code, and toggle switches between
 * them.
 */
package com.torberex.domain.enums

import com.torberex.domain.model.DomainModel

enum class Mode(val code: String) : DomainModel {
    Requester("requester"),
    Participator("translator"),
    None("_")
    ;

    /**
     * None toggles to Requester, so toggle never returns None.
     */
    fun toggle(): Mode {
        return when (this) {
            Requester -> Participator
            Participator -> Requester
            else -> Requester
        }
    }
}
