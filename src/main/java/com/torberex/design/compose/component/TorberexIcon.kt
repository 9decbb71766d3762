package com.torberex.design.compose.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * The design system's icon: a drawable resource drawn in [tint] (the current content colour when
 * unspecified), at [size] when one is given.
 */
@Composable
fun TorberexIcon(
    @DrawableRes resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    size: Dp = Dp.Unspecified,
    tint: Color = Color.Unspecified,
) = TorberexIcon(
    painter = painterResource(id = resId),
    contentDescription = contentDescription,
    modifier = if (size == Dp.Unspecified) modifier else modifier.size(size),
    tint = tint,
)

/** The same icon, for callers that name the resource `id`. */
@Composable
fun TorberexIcon(
    @DrawableRes id: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) = TorberexIcon(resId = id, modifier = modifier, contentDescription = contentDescription)

@Composable
fun TorberexIcon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) = Icon(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    tint = if (tint == Color.Unspecified) LocalContentColor.current else tint,
)
