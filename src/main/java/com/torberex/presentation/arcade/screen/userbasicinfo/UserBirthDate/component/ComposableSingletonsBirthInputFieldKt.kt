/*
 * Holds two stored composable lambdas, each drawing a birth-date input component with 16dp padding
 * and fixed sample arguments, kept as fields of this object instead of being built at each call.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsBirthInputFieldKt {
    internal val lambda1: @Composable () -> Unit = {
        BirthInputField(Modifier.padding(16.dp), listOf(1, 2, -1, 6), false)
    }

    internal val lambda2: @Composable () -> Unit = {
        BirthInputBox(Modifier.padding(16.dp), "", true, true, 0)
    }
}
