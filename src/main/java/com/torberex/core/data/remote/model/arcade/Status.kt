/*
 * Each constant carries a short code string, and None alone holds null, so it can never match a
 * non-null code.
 */
package com.torberex.core.data.remote.model.arcade

import java.io.Serializable

enum class Status(val code: String?) : Serializable {
    None(null),
    Pending("P"),
    Pass("Y"),
    Fail("N"),
    MachineTranslation("M"),
    Objection("O"),
    ObjectionPending("OP"),
    ObjectionAccept("OY"),
    ObjectionDeny("ON"),
}
