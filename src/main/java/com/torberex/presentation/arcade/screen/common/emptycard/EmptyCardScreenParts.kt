/*
 * Supplies the small composables the empty-card screen plugs into its slots. The two button texts
 * are read from LangSet by key on each composition.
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

// The empty-card screen's icon, button texts and preview body.

@Composable
internal fun navigationIcon() {
    // The content description gives screen readers a label for the close icon.
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_close),
        contentDescription = "close"
    )
}

/**
 * RowScope receivers let these be passed as Row-scoped content lambdas, such as a Material
 * button's content slot; they do not use the scope themselves.
 */
@Composable
internal fun RowScope.popbackButtonContent() {
    Text(
        text = LangSet.get("ac_sttqc_tohome_btn"),
        style = TorberexTheme.typos.bold.font16
    )
}

@Composable
internal fun RowScope.settingButtonContent() {
    Text(
        text = LangSet.get("ac_sttqc_alarm_btn"),
        style = TorberexTheme.typos.bold.font16
    )
}

@Composable
internal fun previewContent() {
    // Gives previews the not-prepared body with 16dp padding around it.
    NotPrepared(
        modifier = Modifier.padding(16.dp),
        lottieUrl = "",
    )
}
