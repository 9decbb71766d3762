/*
 * Keeps the caption-editing screen's fixed pieces of UI as top-level composable lambdas, each
 * created once and reused wherever it is placed. Visible text comes from LangSet lookups by key,
 * and styling comes from TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption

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
import com.torberex.presentation.common.model.ImageCaptionInfo

/**
 * The back arrow is drawn from the design module's drawables, and its contentDescription is a
 * fixed literal rather than a LangSet lookup.
 */
internal val lambda1: @Composable (() -> Unit) = {
    val backIcon: ImageVector = ImageVector.vectorResource(com.torberex.design.resource.R.drawable.ic_arrow_back)
    Icon(imageVector = backIcon, contentDescription = "back")
}

/**
 * The RowScope receiver lets this be passed as row-shaped slot content, such as a button label.
 */
internal val lambda2: @Composable (RowScope.() -> Unit) = {
    Text(
        text = LangSet.get("ok"),
        style = TorberexTheme.typos.regular.font16
    )
}

/**
 * Example text, dimmed with the tertiary label colour.
 */
internal val lambda3: @Composable (() -> Unit) = {
    Text(
        text = LangSet.get("ac_imgcol_caption_example"),
        color = TorberexTheme.colors.label.onBgTertiary,
        style = TorberexTheme.typos.regular.font16
    )
}

/**
 * Renders the loaded layout with an empty-constructed ImageCaptionInfo and 16dp padding, so no
 * real data is needed.
 */
internal val lambda4: @Composable (() -> Unit) = {
    EditCaptionLoaded(
        modifier = Modifier.padding(16.dp),
        state = EditCaptionState(ImageCaptionInfo())
    )
}
