/*
 * Holds two prebuilt composable lambdas for the gender selection screen: a back-arrow icon whose
 * content description is "back", and the loaded content drawn from a default
 * UserGenderSelectState.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

object ComposableSingletonsUserGenderSelectScreenKt {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        UserGenderSelectLoaded(state = UserGenderSelectState())
    }
}
