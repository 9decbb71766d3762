/*
 * Parcelable holder of a birth date as an Int and a gender, defaulting to -1 and Gender.NONE.
 */
package com.torberex.presentation.arcade.screen.speaking.model

import android.os.Parcelable
import com.torberex.presentation.common.model.Gender
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserBasicInfoArgument(
    val birthDate: Int = -1,
    val gender: Gender = Gender.NONE
) : Parcelable
