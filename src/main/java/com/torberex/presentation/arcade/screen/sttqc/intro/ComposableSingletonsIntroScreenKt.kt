/*
 * Holds three fixed composable lambdas as static fields, so each is one shared instance that any
 * caller can reuse. None of them reads outside state, so each draws the same thing wherever it is
 * used.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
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

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:max-line-length")
internal object ComposableSingletonsIntroScreenKt {
    /**
     * A back-arrow icon from the design-system drawables, with a fixed content description.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

    /**
     * The RowScope receiver lets this fill a row-scoped content slot. The label comes from LangSet
     * by key, in bold 16 style.
     */
    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet["start"],
            style = TorberexTheme.typos.bold.font16,
        )
    }

    /**
     * A chat header padded 16dp on every side, showing a fixed literal date string.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        IntroChatHeader(
            modifier = Modifier.padding(16.dp),
            date = "2024년 2월 3일",
        )
    }
}
