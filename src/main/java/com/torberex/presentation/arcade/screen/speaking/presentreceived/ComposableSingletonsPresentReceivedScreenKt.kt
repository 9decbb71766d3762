/*
 * Holds three composable lambdas for the present-received screen as single shared instances: a
 * back-arrow icon, a "to home" button label scoped to RowScope, and sample preview content. Each
 * is built once by composableLambdaInstance with a fixed key and cast to its function type, and
 * exposed as a JvmField so callers reuse the same object.
 */
package com.torberex.presentation.arcade.screen.speaking.presentreceived

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet

@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsPresentReceivedScreenKt {
    // Back navigation icon
    @JvmField
    val lambda1: @Composable () -> Unit = composableLambdaInstance(-294583298, false, @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }) as @Composable () -> Unit

    // Label of the "to home" button
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = composableLambdaInstance(1888202415, false, @Composable fun RowScope.() {
        // Only a style is given, so the text color falls back to the surrounding content color,
        // such as the enclosing button's.
        Text(
            text = LangSet["ac_sttqc_tohome_btn"],
            style = TorberexTheme.typos.bold.font16
        )
    }) as @Composable RowScope.() -> Unit

    // Preview content
    @JvmField
    val lambda3: @Composable () -> Unit = composableLambdaInstance(-2018295143, false, @Composable {
        // Sample values only; charCount 253 is above std 250 here, and recommendWord is left
        // empty.
        PresentReceivedLoaded(
            recommendWord = "",
            charCount = 253,
            std = 250,
            senTime = 3,
            senCount = 3
        )
    }) as @Composable () -> Unit
}
