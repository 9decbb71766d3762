/*
 * Provides fixed composable pieces for the edit screen: a back arrow icon, the completion button
 * label, an "original" badge and a failure snackbar. The text pieces resolve their wording through
 * LangSet.get. The snackbar shows the message carried by the SnackbarData it is handed.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.arcade.screen.sttqc.common.CustomSnackBar
import com.torberex.presentation.common.langset.LangSet

/**
 * Draws the arrow from the design system's vector drawable, with the literal "back" as its
 * accessibility label.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_back),
        contentDescription = "back"
    )
}

/**
 * The RowScope receiver lets this lambda fill row-based content slots, such as a Material3
 * Button's.
 */
internal val completeButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("ac_sttqc_editmode_complete"),
        style = TorberexTheme.typos.bold.font16
    )
}

/**
 * Uses the same badge styling as the edit guide message, but the text keeps its default alignment.
 */
internal val originalLabel: @Composable () -> Unit = {
    Text(
        modifier = Modifier
            .background(
                color = TorberexTheme.colors.system.inverse,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        text = LangSet.get("ac_sttqc_editmode_original"),
        color = TorberexTheme.colors.label.onTintPrimary,
        style = TorberexTheme.typos.bold.font14
    )
}

/**
 * With isSuccess set to false the snackbar takes its failure form. It pairs a localized mark with
 * whatever message was passed to showSnackbar.
 */
internal val wrongSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    CustomSnackBar(
        isSuccess = false,
        mark = LangSet.get("ac_sttqc_fb_wrong_tst"),
        content = data.visuals.message
    )
}
