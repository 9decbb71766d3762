/*
 * Holds three reusable composable lambdas: a back-arrow icon, a bold 16-size "next" label whose
 * text is looked up through LangSet, and a UserBirthDateLoaded rendering. Each lambda is stored in
 * a top-level val, so the same instance is reused wherever it is referenced.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet

internal val lambda1: @Composable () -> Unit =
    @Composable {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

/**
 * The RowScope receiver means this lambda can only be invoked where a RowScope is in effect.
 */
internal val lambda2: @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            LangSet.get("next"),
            style = TorberexTheme.typos.bold.font16,
        )
    }

internal val lambda3: @Composable () -> Unit =
    @Composable {
        // Renders the loaded layout from a default-constructed state, with no external data
        // supplied.
        UserBirthDateLoaded(state = UserBirthDateState())
    }
