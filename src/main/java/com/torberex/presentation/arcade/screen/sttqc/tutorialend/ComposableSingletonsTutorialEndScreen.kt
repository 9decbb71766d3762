/*
 * Holds three fixed composable lambdas as top-level values so the same instances are reused each
 * time: a close icon, a start-now label and a sample loaded layout.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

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
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialEndInfo
import com.torberex.presentation.common.langset.LangSet

/**
 * Close icon; the content description gives screen readers a label for it.
 */
internal val lambda1: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = ImageVector.vectorResource(id = com.torberex.design.resource.R.drawable.ic_close),
        contentDescription = "close"
    )
}

/**
 * Has a RowScope receiver, so it can only be invoked where a row scope exists, such as a Material
 * button's content slot.
 */
internal val lambda2: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = LangSet.get("start_now"),
        style = TorberexTheme.typos.bold.font16
    )
}

/**
 * Renders the loaded layout with fixed sample data and 16 dp padding, with no screen state behind
 * it.
 */
internal val lambda3: @Composable () -> Unit = @Composable {
    TutorialEndLoaded(
        modifier = Modifier.padding(16.dp),
        tutorialEndInfo = TutorialEndInfo(
            feedCardId = 30,
            tcRate = 40,
            imageUrl = ""
        )
    )
}
