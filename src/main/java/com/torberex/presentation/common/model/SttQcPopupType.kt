/*
 * Level-up popup kinds; LevelUpPopupInfo parcels them by constant name, so renames matter.
 */
package com.torberex.presentation.common.model

enum class SttQcPopupType {
    SUB_LEVEL_UP,
    MAIN_LEVEL_UP;
}
