/*
 * Draws a user chat bubble at the end of its row, joining message fragments with spaces and
 * colouring the fragments whose indices are listed. After each layout, UserChatItem records where
 * the bubble sits as a dp offset: measured from the bubble's bottom to the screen bottom, and from
 * its end edge to the matching screen edge. A long press sets a saved flag; when the item is
 * editable, that flag shows UserLongClickPopup at the recorded offset, holding a second copy of
 * the same bubble. The popup's edit action picks between the edit and cancel-feedback callbacks,
 * and both actions close the menu.
 */
package com.torberex.presentation.arcade.screen.common.component.chat

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.ext.toDp
import com.torberex.presentation.arcade.screen.sttqc.common.UserLongClickPopup

@Composable
fun UserChatItem(
    modifier: Modifier = Modifier,
    messages: List<String>,
    spannedIndices: List<Int>,
    isEditable: Boolean = false,
    isFeedbackMessage: Boolean,
    isRtl: Boolean,
    onClickEdit: () -> Unit = {},
    onClickCancelFeedback: () -> Unit = {}
) {
    // Screen width minus 34 dp, scaled by 0.9: a 394 dp screen gives (394 - 34) * 0.9 = 324 dp.
    // Both bubble copies get this value, so the popup copy wraps its text like the inline one.
    val maxWidth = (LocalConfiguration.current.screenWidthDp - 34) * 0.9f
    // rememberSaveable keeps the menu open across configuration changes. The offset uses plain
    // remember and is recomputed on every layout pass.
    var visibleLongClickMenu by rememberSaveable { mutableStateOf(false) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val screenWidth = LocalConfiguration.current.screenWidthDp

    val screenHeight = LocalConfiguration.current.screenHeightDp
    // A long press sets the flag whether or not the item is editable, but the popup is composed
    // only when isEditable is also true.
    if (isEditable && visibleLongClickMenu) {
        UserLongClickPopup(
            isRtl = isRtl,
            offset = offset,
            onClickEdit = {
                if (isFeedbackMessage) onClickCancelFeedback() else onClickEdit()
                visibleLongClickMenu = false
            },
            onClickCancel = {
                visibleLongClickMenu = false
            }
        ) {
            UserContent(
                messages = messages,
                spannedIndices = spannedIndices,
                maxWidth = maxWidth
            )
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer takes all free width, pushing the bubble to the end of the row.
            Spacer(Modifier.weight(1f))

            UserContent(
                modifier = Modifier.onGloballyPositioned {
                    // bounds are in pixels and are converted with toDp so they can be compared
                    // with the dp screen size. In RTL, x is the bubble's left edge from the root's
                    // left. Otherwise it is the gap between the right edge and the screen's right:
                    // on a 400 dp screen with the right edge at 380 dp, x = 20.
                    val x = if (isRtl) {
                        it.boundsInRoot().bottomLeft.x.toInt().toDp()
                    } else {
                        screenWidth -
                                it.boundsInRoot().bottomRight.x.toInt().toDp()
                    }

                    // Gap from the bubble's bottom to the screen bottom: an 800 dp screen with the
                    // bottom at 600 dp gives 200.
                    val y = screenHeight -
                            it.boundsInRoot().bottomRight.y.toInt().toDp()

                    offset = Offset(
                        x.toFloat(),
                        y.toFloat()
                    )
                },
                onLongClick = {
                    visibleLongClickMenu = true
                },
                messages = messages,
                spannedIndices = spannedIndices,
                maxWidth = maxWidth
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserContent(
    modifier: Modifier = Modifier,
    messages: List<String>,
    spannedIndices: List<Int>,
    maxWidth: Float,
    onLongClick: () -> Unit = {}
) {
    // Fragments are appended in list order, with one space between them and none after the last.
    // Fragments with listed indices are coloured orange. For ["a","b","c"] with spannedIndices
    // [1], the text is "a b c" with "b" orange. Indices beyond the list are never visited, and an
    // empty list yields empty text.
    val annotatedScript = buildAnnotatedString {
        messages.indices.forEach { index ->
            if (spannedIndices.contains(index)) {
                withStyle(
                    style = SpanStyle(
                        color = TorberexTheme.colors.system.orange,
                    )
                ) {
                    append(messages.getOrNull(index))
                }
            } else {
                append(messages.getOrNull(index))
            }

            if (index != messages.lastIndex) {
                append(" ")
            }
        }
    }

    // Clipping before combinedClickable bounds the touch ripple to the bubble shape. widthIn after
    // wrapContentWidth caps the wrapped width at maxWidth. The background comes before the
    // padding, so the navy fill covers the padded area. The square bottom-end corner is the
    // bubble's tail. onClick does nothing, so only a long press acts.
    Text(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = 6.dp, topEnd = 6.dp,
                    bottomEnd = 0.dp, bottomStart = 6.dp
                )
            )
            .wrapContentWidth()
            .widthIn(
                max = maxWidth.dp
            )
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = {

                }
            )
            .background(
                shape = RoundedCornerShape(
                    topStart = 6.dp, topEnd = 6.dp,
                    bottomEnd = 0.dp, bottomStart = 6.dp
                ),
                color = TorberexTheme.colors.system.navy
            )
            .padding(12.dp),
        text = annotatedScript,
        color = TorberexTheme.colors.system.white,
        textAlign = TextAlign.Start,
        style = TorberexTheme.typos.regular.font14
            .copy(textDirection = TextDirection.Content)
    )
}

/**
 * The popup stays hidden until a long press, even though isEditable is true here.
 */
@Preview(showBackground = true)
@Composable
fun UserChatItemPreview() {
    TorberexTheme {
        UserChatItem(
            messages = listOf("내가 그 시대만 되어도,", "어쩌면 나도", "매력적", "일지 어찌 알겠냐만,"),
            spannedIndices = listOf(2),
            isEditable = true,
            isFeedbackMessage = true,
            isRtl = false
        )
    }
}

/**
 * Shows the bare bubble with a fixed 300 dp width cap and fragment 2 highlighted.
 */
@ThemePreview
@Composable
fun UserContentPreview() {
    TorberexTheme {
        UserContent(
            messages = listOf("내가 그 시대만 되어도,", "어쩌면 나도", "매력적", "일지 어찌 알겠냐만,"),
            spannedIndices = listOf(2),
            maxWidth = 300f
        )
    }
}
