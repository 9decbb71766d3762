package com.torberex.design.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme

/**
 * A screen with the design system's top app bar above content and an optional bottom bar.
 *
 * backgroundColor fills the bar and the body; containerColor, when given, fills only the body.
 * A topBar slot replaces the bar (title and divider); actions are drawn at its end. The bar is left-aligned unless
 * isCenterTitle, casts a shadow of elevation, and draws its hairline only with showDivider.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FltScaffold(
    modifier: Modifier = Modifier,
    title: String = "",
    isCenterTitle: Boolean = false,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    topBar: (@Composable () -> Unit)? = null,
    elevation: Dp = 0.dp,
    showDivider: Boolean = true,
    backgroundColor: Color = TorberexTheme.colors.background.defaultBase,
    containerColor: Color = backgroundColor,
    bottomBar: @Composable () -> Unit = ComposableSingletonsFltScaffold.`lambda-1`,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            if (topBar != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(modifier = Modifier.weight(1f)) { topBar() }
                    actions()
                }
            } else {
                val barModifier = Modifier.shadow(elevation)
                val barColors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor)
                val thickness = if (showDivider) 0.5.dp else 0.dp
                if (isCenterTitle) {
                    TorberexTopCenterAppBar(
                        modifier = barModifier,
                        thickness = thickness,
                        titleString = title,
                        colors = barColors,
                        navigationIcon = navigationIcon,
                        actions = actions
                    )
                } else {
                    TorberexTopAppBar(
                        modifier = barModifier,
                        thickness = thickness,
                        titleString = title,
                        colors = barColors,
                        navigationIcon = navigationIcon,
                        actions = actions
                    )
                }
            }
        },
        bottomBar = bottomBar,
        containerColor = containerColor,
        contentColor = TorberexTheme.colors.label.onBgPrimary,
        content = content
    )
}

