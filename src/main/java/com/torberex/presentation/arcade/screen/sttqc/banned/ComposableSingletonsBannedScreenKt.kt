/*
 * Holds three composable lambdas as fields of one object so each is built once and reused wherever
 * it is passed: a close icon, a confirm label that runs in a RowScope such as button content, and
 * a BannedParticipate preview.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.resource.R
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

/**
 * As an object, its fields are created on first access and shared by every caller.
 */
internal object ComposableSingletonsBannedScreenKt {

    // Close icon for the top bar
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "close"
        )
    }

    // Label of the confirm button
    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("confirm"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    // Preview content with a sample ban period
    internal val lambda3: @Composable () -> Unit = {
        BannedParticipate(
            bannedDays = 24,
            bannedUntil = ""
        )
    }
}
