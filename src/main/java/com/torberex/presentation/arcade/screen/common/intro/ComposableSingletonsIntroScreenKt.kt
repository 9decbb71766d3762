/*
 * Holds composable lambdas as vals of one object, so each is built once when the object loads and
 * is then reused wherever it is referenced. The start label's receiver is RowScope, so it only
 * fits a row-scoped content slot. The third lambda shows IntroChatHeader with fixed sample
 * arguments.
 */
package com.torberex.presentation.arcade.screen.common.intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ArcadeType

/**
 * The lambdas capture no parameters, so their structure never changes, but LangSet["start"] is
 * still looked up each time the label composes.
 */
internal object ComposableSingletonsIntroScreenKt {

    // Back navigation icon
    val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }

    // Label of the start button
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet["start"],
            style = TorberexTheme.typos.bold.font16
        )
    }

    // Chat header preview content
    val lambda_3: @Composable () -> Unit = {
        IntroChatHeader(modifier = Modifier.padding(16.dp), arcadeType = ArcadeType.SPEAKING, date = "2024년 2월 3일")
    }
}
