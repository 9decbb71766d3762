/*
 * Holds two fixed composable lambdas for the translation report screen: a back-arrow icon and a
 * submit button label whose text is looked up in LangSet under "submit_2" and drawn in bold 16
 * typography.
 */
package com.torberex.presentation.store.report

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
 * Each lambda is a val of this object, so one instance is created and reused by every caller.
 */
object ComposableSingletonsStoreTranslationReportScreen {

    // Back arrow icon
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back"
        )
    }

    // Label of the submit button
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = LangSet.get("submit_2"),
            style = TorberexTheme.typos.bold.font16
        )
    }
}
