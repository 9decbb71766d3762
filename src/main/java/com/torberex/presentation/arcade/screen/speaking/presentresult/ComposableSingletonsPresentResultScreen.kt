/*
 * Holds three reusable composable lambdas for the result screen: a close icon drawn from the
 * design resources, an OK label whose text comes from LangSet in the theme's bold font16 style,
 * and a fixed rendering of PresentResultLoaded.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
        contentDescription = "close"
    )
}

internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("ok"),
        style = TorberexTheme.typos.bold.font16
    )
}

/**
 * The sample values put the total above the expected amount, 253 against 250, with 3 bonus
 * experience and 3 bonus points.
 */
internal val lambda3: @Composable () -> Unit = {
    PresentResultLoaded(
        lottieUrl = "",
        totalPoint = 253,
        expectedPoint = 250,
        bonusExp = 3,
        bonusPoint = 3
    )
}
