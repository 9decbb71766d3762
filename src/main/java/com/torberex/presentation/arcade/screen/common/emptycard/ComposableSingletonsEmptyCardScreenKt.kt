/*
 * Holds four composable lambdas as singleton fields, so each is created once and reused. They are
 * a close icon, two bold 16sp labels whose text comes from LangSet keys, and a NotPrepared view
 * padded by 16dp.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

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

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsEmptyCardScreenKt {
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "close"
        )
    }

    @JvmField
    val lambda2: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = LangSet.get("ac_sttqc_tohome_btn"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    @JvmField
    val lambda3: @Composable (RowScope.() -> Unit) = @Composable {
        Text(
            text = LangSet.get("ac_sttqc_alarm_btn"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    @JvmField
    val lambda4: @Composable () -> Unit = @Composable {
        NotPrepared(
            modifier = Modifier.padding(16.dp),
            lottieUrl = "",
        )
    }
}
