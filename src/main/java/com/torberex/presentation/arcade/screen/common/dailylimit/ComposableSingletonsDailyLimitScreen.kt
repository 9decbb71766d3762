/*
 * Stores three composable lambdas as reusable values for the daily limit screen: a back-arrow
 * icon, a label for a row-scoped button, and a DailyLimitLoaded sample with fixed input. Each one
 * is an internal var, so any code in the same module can reassign it.
 */
package com.torberex.presentation.arcade.screen.common.dailylimit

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
import com.torberex.presentation.common.langset.LangSet

object ComposableSingletonsDailyLimitScreen {
    internal var `lambda-1`: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(com.torberex.design.system.R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }

    /**
     * The receiver is RowScope, so this lambda fits only a row-based content slot, such as a
     * button's content.
     */
    internal var `lambda-2`: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = LangSet.get("ac_sttqc_tohome_btn"),
            style = TorberexTheme.typos.bold.font16
        )
    }

    internal var `lambda-3`: @Composable () -> Unit = @Composable {
        // Draws DailyLimitLoaded with 16 dp padding and a fixed availableTime of 12345678.
        DailyLimitLoaded(
            modifier = Modifier.padding(16.dp),
            availableTime = 12345678
        )
    }
}
