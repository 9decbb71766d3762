/*
 * Holds composable lambdas that the basic info screen can reuse as shared instances: a back-arrow
 * icon, a localized "next" label and the loaded content shown disabled. Each is an internal var,
 * so code in the module can reassign it, and the current value is read whenever it is composed.
 */
package com.torberex.presentation.arcade.screen.basicinfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet

/**
 * Composable lambdas shared by the basic info screen.
 */
object ComposableSingletons {
    /**
     * Groups the lambdas for the arcade basic info screen; the label lambda has a RowScope
     * receiver, so it only fits slots such as button content.
     */
    object ArcadeBasicInfoScreenKt {

        // Back navigation icon
        internal var `lambda-1`: @Composable () -> Unit = {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
                contentDescription = "back"
            )
        }

        // Label of the "next" button
        internal var `lambda-2`: @Composable RowScope.() -> Unit = {
            Text(
                text = LangSet.get("next"),
                style = TorberexTheme.typos.bold.font16
            )
        }

        /**
         * Renders ArcadeBasicInfoLoaded with enabled set to false and no other arguments.
         */
        internal var `lambda-3`: @Composable () -> Unit = {
            ArcadeBasicInfoLoaded(enabled = false)
        }
    }
}
