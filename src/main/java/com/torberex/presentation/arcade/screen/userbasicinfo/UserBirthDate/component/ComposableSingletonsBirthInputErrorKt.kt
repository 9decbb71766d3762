/*
 * Holds one stored composable lambda that draws BirthInputError with no arguments.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.component

import androidx.compose.runtime.Composable

object ComposableSingletonsBirthInputErrorKt {
    internal val lambda1: @Composable () -> Unit = {
        BirthInputError()
    }
}
