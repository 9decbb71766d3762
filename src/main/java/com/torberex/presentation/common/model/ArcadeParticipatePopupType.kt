/*
 * Popup kinds, each carrying the code string that the entity's type is matched against.
 */
package com.torberex.presentation.common.model

enum class ArcadeParticipatePopupType(val code: String) {
    MAIN_LEVEL_UP("MAIN_LEVEL_UP"),
    SUB_LEVEL_UP("SUB_LEVEL_UP"),
    DUPLICATE_DEVICE("DUPLICATED_DEVICE"),
    NO_CARD("NO_CARD")
}
