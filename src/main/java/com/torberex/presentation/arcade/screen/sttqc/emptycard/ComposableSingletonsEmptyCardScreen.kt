/*
 * Holds four fixed composable lambdas in one top-level instance for reuse as slot content: a close
 * icon, two bold 16-size button labels whose text comes from LangSet by key at composition, and a
 * NotPrepared view with 16 dp padding.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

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
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * Static composables for EmptyCardScreen that don't depend on any state.
 */
val ComposableSingletons = ComposableSingletons()

/**
 * Every property is a val set when the instance is built, so each read returns the same lambda
 * object; the label lambdas take RowScope as receiver to fit row-based content slots.
 */
class ComposableSingletons {
    // Close icon
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "close"
        )
    }

    // Filled button label (home)
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("ac_sttqc_tohome_btn"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    // Filled button label (alarm)
    val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("ac_sttqc_alarm_btn"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    // NotPrepared with padding and an empty animation URL
    val lambda4: @Composable () -> Unit = {
        NotPrepared(
            modifier = Modifier.padding(16.dp),
            lottieUrl = ""
        )
    }
}
