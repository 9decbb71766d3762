/*
 * Groups three composable lambdas: a back-arrow icon, an empty RowScope block, and a snackbar
 * whose title comes from LangSet and whose message comes from the SnackbarData visuals.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.system.R
import com.torberex.presentation.arcade.screen.sttqc.common.CustomSnackBar
import com.torberex.presentation.common.langset.LangSet

internal object `ComposableSingletons$SpeakingPlayScreenKt` {

    /**
     * The vector comes from the design system's R, not this module's resources.
     */
    var lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }

    /**
     * No content, so any row this fills renders nothing.
     */
    var lambda_2: @Composable RowScope.() -> Unit = {}

    // Snackbar shown with the volume guide title
    var lambda_3: @Composable (SnackbarData) -> Unit = { data ->
        CustomSnackBar(
            isWarning = false,
            title = LangSet.get("ac_speaking_volume_guide_ttl"),
            message = data.visuals.message
        )
    }
}
