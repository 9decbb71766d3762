/*
 * Lists the states of an arcade item, including the objection states.
 */
package com.torberex.domain.enums

enum class ArcadeStatus {
    None, Pending, Pass, Fail, MachineTranslation, Objection, ObjectionPending, ObjectionAccept, ObjectionDeny
}
