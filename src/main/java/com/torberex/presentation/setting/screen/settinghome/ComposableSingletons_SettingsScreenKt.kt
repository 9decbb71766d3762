/*
 * Holds two fixed composable lambdas for the settings home screen: a back-arrow icon drawn from
 * the design vector resource, and a new-item badge.
 */
package com.torberex.presentation.setting.screen.settinghome

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.resource.R
import com.torberex.presentation.setting.screen.settinghome.component.NewBadge

internal object ComposableSingletons_SettingsScreenKt {
    /**
     * The string "back" is the icon's content description, which accessibility services read
     * aloud.
     */
    val lambda_1: @Composable () -> Unit = @Composable {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_arrow_back),
            "back"
        )
    }

    val lambda_2: @Composable () -> Unit = @Composable {
        // The 8dp start padding separates the badge from the content placed before it.
        NewBadge(modifier = Modifier.padding(start = 8.dp))
    }
}
