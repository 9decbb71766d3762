/*
 * Holds the selected gender and age view ids, where -1 means nothing has been selected yet.
 */
package com.torberex.presentation.arcade.screen.usermetadata.genderage

import com.torberex.core.mvi.ViewState

data class UserGenderAgeState(
    val genderId: Int = -1,
    val ageId: Int = -1
) : ViewState {
    fun isInputComplete() = genderId != -1 && ageId != -1
}
