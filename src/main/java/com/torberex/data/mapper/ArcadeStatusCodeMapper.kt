/*
 * Maps progress status codes to ArcadeStatus and back. Main states use single letters, and
 * objection sub-states use two-letter codes starting with O. Codes are matched as whole strings,
 * so "OP" never resolves as the plain "O".
 */
package com.torberex.data.mapper

import com.torberex.domain.enums.ArcadeStatus
import java.util.Locale

object ArcadeStatusCodeMapper {
    private const val CODE_PASS = "Y"
    private const val CODE_PENDING = "P"
    private const val CODE_FAIL = "N"
    private const val CODE_OBJECTION = "O"
    private const val CODE_MT = "M"
    private const val CODE_OBJECTION_PENDING = "OP"
    private const val CODE_OBJECTION_ACCEPT = "OY"
    private const val CODE_OBJECTION_DENY = "ON"

    /**
     * Unlike the QC mappers, the code is non-null here. After upper-casing, "op" gives
     * ObjectionPending, while an unlisted string such as "X" gives None.
     */
    fun type(code: String): ArcadeStatus {
        return when (code.uppercase(Locale.getDefault())) {
            CODE_PASS -> ArcadeStatus.Pass
            CODE_PENDING -> ArcadeStatus.Pending
            CODE_FAIL -> ArcadeStatus.Fail
            CODE_OBJECTION -> ArcadeStatus.Objection
            CODE_MT -> ArcadeStatus.MachineTranslation
            CODE_OBJECTION_PENDING -> ArcadeStatus.ObjectionPending
            CODE_OBJECTION_ACCEPT -> ArcadeStatus.ObjectionAccept
            CODE_OBJECTION_DENY -> ArcadeStatus.ObjectionDeny
            else -> ArcadeStatus.None
        }
    }

    /**
     * Each of the eight listed statuses has its own code. None and any other value return null, so
     * type(code(s)) equals s only for those eight.
     */
    fun code(type: ArcadeStatus): String? {
        return when (type) {
            ArcadeStatus.Pending -> CODE_PENDING
            ArcadeStatus.Pass -> CODE_PASS
            ArcadeStatus.Fail -> CODE_FAIL
            ArcadeStatus.Objection -> CODE_OBJECTION
            ArcadeStatus.MachineTranslation -> CODE_MT
            ArcadeStatus.ObjectionPending -> CODE_OBJECTION_PENDING
            ArcadeStatus.ObjectionAccept -> CODE_OBJECTION_ACCEPT
            ArcadeStatus.ObjectionDeny -> CODE_OBJECTION_DENY
            else -> null
        }
    }
}
