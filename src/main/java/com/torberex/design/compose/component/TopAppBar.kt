/*
 * Wraps the Material 3 top app bars in the theme's look. Each bar composable puts a bar in a
 * Column, sets the bar's window insets to zero and, unless thickness is 0.dp, draws a
 * HorizontalDivider below it in the theme's secondary label color. The two TorberexTopAppBar
 * overloads differ only in how the title arrives: as a plain string set in the theme's regular 18
 * font, or as a slot the caller fills. TorberexTopCenterAppBar takes the string form into
 * CenterAlignedTopAppBar. The remaining functions are previews that render these bars inside
 * TorberexTheme.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.R
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * String-title form. The Text sets its own color, and an explicit Text color takes precedence over
 * the content color the bar provides, so the titleContentColor inside colors does not reach this
 * title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorberexTopAppBar(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    titleString: String = "",
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    // These are fixed insets of zero on every side, so the bar adds no padding for the status bar.
    // Any such spacing has to come from the enclosing layout.
    val insets = WindowInsets(top = 0.dp)
    Column {
        // The modifier goes to the bar and not to the Column, so padding, size or background set
        // through it leaves the divider outside its reach.
        TopAppBar(
            title = {
                Text(
                    text = titleString,
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.regular.font18
                )
            },
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = insets,
            colors = colors
        )

        // A thickness of exactly 0.dp is the only way to drop the divider. Any other value, such
        // as the default 0.5.dp, draws a line of that height under the bar.
        if (thickness != 0.dp) {
            HorizontalDivider(
                thickness = thickness,
                color = TorberexTheme.colors.label.onBgSecondary
            )
        }
    }
}

/**
 * Slot form, for callers who need their own title content. Because title has no default, a call
 * that omits it resolves to the string overload above, while a call that names title picks this
 * one. The caller's composable decides the title's color and style.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorberexTopAppBar(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    val insets = WindowInsets(top = 0.dp)
    Column {
        TopAppBar(
            title = title,
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = insets,
            colors = colors
        )

        if (thickness != 0.dp) {
            HorizontalDivider(
                thickness = thickness,
                color = TorberexTheme.colors.label.onBgSecondary
            )
        }
    }
}

/**
 * Stacks both overloads so the two title styles can be compared: the string form uses regular
 * weight, and the slot form is given a bold Text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@ThemePreview
@Composable
fun TorberexTopAppBarPreview() {
    TorberexTheme {
        Column(Modifier.background(TorberexTheme.colors.background.defaultBase)) {
            // The icons pass a null contentDescription, so accessibility services treat them as
            // decorative.
            TorberexTopAppBar(
                titleString = "Title",
                navigationIcon = {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                },
                actions = {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                }
            )
            Spacer(Modifier.height(8.dp))
            TorberexTopAppBar(
                title = {
                    Text(
                        text = "Title",
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.bold.font18,
                    )
                },
                navigationIcon = {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                },
                actions = {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                }
            )
        }
    }
}

/**
 * Same layout as TorberexTopAppBar but centres the title and sets it in bold rather than regular.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorberexTopCenterAppBar(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.5.dp,
    titleString: String = "",
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Uses the same zero insets as the other bars, which leaves status-bar spacing to the caller.
    val insets = WindowInsets(top = 0.dp)
    Column {
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = titleString,
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font18
                )
            },
            modifier = modifier,
            navigationIcon = navigationIcon,
            actions = actions,
            windowInsets = insets,
            colors = colors
        )

        if (thickness != 0.dp) {
            HorizontalDivider(
                thickness = thickness,
                color = TorberexTheme.colors.label.onBgSecondary
            )
        }
    }
}

/**
 * Renders the centred bar with a close icon in both the navigation and action slots, on the
 * theme's default base background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@ThemePreview
@Composable
fun TorberexTopCenterAppBarPreview() {
    TorberexTheme {
        Column(Modifier.background(TorberexTheme.colors.background.defaultBase)) {
            TorberexTopCenterAppBar(
                titleString = "Title",
                navigationIcon = {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                },
                actions = {
                    Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
                }
            )
        }
    }
}
