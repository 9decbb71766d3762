/*
 * Draws a group of chat bubbles from the opponent in a column, with the avatar beside only the
 * last bubble, and can overlay a bonus badge next to that bubble. The last bubble's layout
 * callback writes its measured position into the remembered offset state. That write triggers
 * another composition, in which the badge is padded out to that position inside the enclosing Box.
 * Until a layout pass reports a position, the offset is still zero and the badge is not drawn.
 */
package com.torberex.presentation.arcade.screen.common.component.chat

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.ext.toDp
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.sttqc.common.MiniPoint

/**
 * The avatar comes from profileUrl when it is non-empty and otherwise from the vector resource
 * resourceId, so a caller leaving the URL empty must pass a real resource. isRtl changes only how
 * the badge's horizontal offset is computed, and it is passed on to MiniPoint.
 */
@Composable
fun OpponentChatItem(
    modifier: Modifier = Modifier,
    profileUrl: String = "",
    @DrawableRes resourceId: Int = -1,
    profileBackgroundColor: Color,
    backgroundColor: Color,
    messages: List<String>,
    bonusPoint: String = "",
    isRtl: Boolean
) {
    // Holds the badge position as dp-valued floats rather than pixels and survives recomposition;
    // Offset.Zero doubles as the marker for a position not yet measured.
    var offset by remember { mutableStateOf(Offset.Zero) }
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each message gets its own row, capped at 90% of the width. An empty list draws no
            // rows and never sets the offset, so no badge appears.
            messages.forEachIndexed { index, message ->
                Row(
                    modifier = Modifier.fillMaxWidth(0.9f),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Only the last row gets the avatar, so the picture sits at the bottom of the
                    // group.
                    if (index == messages.lastIndex) {
                        val iconModifier = Modifier
                            .align(alignment = Alignment.Bottom)
                            .background(profileBackgroundColor, CircleShape)

                        // The image is sized directly to 28dp inside the circular background.
                        if (profileUrl.isNotEmpty()) {
                            AsyncImage(
                                model = profileUrl,
                                contentDescription = "profile",
                                modifier = iconModifier.size(28.dp)
                            )
                        } else {
                            // The icon is 16dp with 6dp padding on each side, which gives the same
                            // 28dp circle as the image.
                            Icon(
                                imageVector = ImageVector.vectorResource(resourceId),
                                contentDescription = "profile",
                                modifier = iconModifier.padding(6.dp).size(16.dp),
                                tint = Color.Unspecified
                            )
                        }

                        // Puts a 6dp gap between the avatar and the bubble.
                        Spacer(
                            modifier = Modifier.align(Alignment.CenterVertically).size(6.dp)
                        )
                    } else {
                        // 34dp equals the 28dp avatar plus the 6dp gap, so bubbles without an
                        // avatar line up with the last one.
                        Spacer(
                            modifier = Modifier.size(34.dp)
                        )
                    }
                    // The bottom-start corner is square; it is the corner that faces the avatar at
                    // the row's bottom start.
                    Text(
                        text = message,
                        modifier = Modifier
                            .background(
                                color = backgroundColor,
                                shape = RoundedCornerShape(6.dp, 6.dp, 6.dp, 0.dp)
                            )
                            .padding(12.dp)
                            .onGloballyPositioned { coordinates ->
                                // Remember where the last bubble ends so the bonus badge can sit beside it.
                                if (index == messages.lastIndex) {
                                    // Left-to-right uses the bubble's right edge from its parent
                                    // bounds, while right-to-left uses the bubble's width plus a
                                    // fixed 46. Values pass through toDp, are stored as floats,
                                    // and are read back with .dp. For example, if the corner gives
                                    // 200, the badge's start padding becomes 200 + 12 = 212dp.
                                    offset = Offset(
                                        x = (if (isRtl) coordinates.size.width.toDp() + 46
                                        else coordinates.boundsInParent().topRight.x.toInt().toDp()).toFloat(),
                                        y = coordinates.boundsInParent().topRight.y.toInt().toDp().toFloat()
                                    )
                                }
                            },
                        style = TorberexTheme.typos.regular.font14.copy(
                            textDirection = TextDirection.Content
                        ),
                        color = TorberexTheme.colors.label.onBgPrimary,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
        // Both checks are needed: an empty bonusPoint hides the badge outright, and a zero offset
        // means no layout has reported a position yet.
        if (bonusPoint.isNotEmpty() && offset != Offset.Zero) {
            // TopStart alignment plus padding turns the stored offset into a position within the
            // Box, with a further 12dp gap from the bubble.
            MiniPoint(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = offset.x.dp + 12.dp, top = offset.y.dp),
                isRtl = isRtl,
                point = bonusPoint
            )
        }
    }
}

/**
 * Previews one short and one very long message with a drawable avatar and a bonus badge, in
 * left-to-right mode.
 */
@ThemePreview
@Composable
fun OpponentChatItemPreview() {
    TorberexTheme {
        OpponentChatItem(
            profileBackgroundColor = Color.Yellow,
            resourceId = R.drawable.ic_filo,
            backgroundColor = Color(0xFFffffff),
            messages = listOf("Hmmm", "I guess a complete wheel.Customers want to be able to change their option. You can ask the customer when they sell:I guess a complete wheel.Customers want to be able to change their option. You can ask the customer when they sell:I guess a complete wheel.Customers want to be able to change their option. You can ask the customer when they sell:I guess a complete wheel.Customers want to be able to change their option. You can ask the customer when they sell:I guess a complete wheel.Customers want to be able to change their option. You can ask the customer when they sell:I guess a complete wheel.Customers want to be able to change their option. You can ask the customer when they sell:"),
            bonusPoint = "999",
            isRtl = false
        )
    }
}
