/*
 * Renders one feedback row: a status icon, a fixed 10dp gap, then the feedback text with chosen
 * words in orange. The icon's glyph, tint and background colour all come from the same
 * ArcadeNewHistoryStatus. The highlighting splits the text on single spaces and checks each word's
 * zero-based position against spannedIndexes. A preview composable shows a sample FAILED row
 * inside the theme.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.green05
import com.torberex.design.compose.theme.green50
import com.torberex.design.compose.theme.red05
import com.torberex.design.compose.theme.red50
import com.torberex.design.resource.R
import com.torberex.presentation.arcade.screen.sttqc.model.ArcadeNewHistoryStatus

@Composable
fun MyFeedbackItem(
    modifier: Modifier = Modifier,
    feedback: String,
    spannedIndexes: List<Int> = emptyList(),
    itemStatus: ArcadeNewHistoryStatus
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The modifier order sets the size: background is drawn over the padded box, and
        // size(16.dp) applies inside the 2dp padding, so the tile measures 20dp with a 16dp glyph.
        Icon(
            imageVector = ImageVector.vectorResource(
                when (itemStatus) {
                    ArcadeNewHistoryStatus.WAITING -> R.drawable.ic_dot_24dp
                    ArcadeNewHistoryStatus.FAILED -> R.drawable.ic_close_24dp_gray
                    ArcadeNewHistoryStatus.PASSED -> R.drawable.ic_checked_blue_12dp
                }
            ),
            contentDescription = "feedback",
            tint = when (itemStatus) {
                // Color.Unspecified applies no tint, so the dot drawable keeps its own colours.
                ArcadeNewHistoryStatus.WAITING -> Color.Unspecified
                ArcadeNewHistoryStatus.FAILED -> red50
                ArcadeNewHistoryStatus.PASSED -> green50
            },
            modifier = Modifier
                .background(
                    color = when (itemStatus) {
                        ArcadeNewHistoryStatus.WAITING -> TorberexTheme.colors.overlay.thin
                        ArcadeNewHistoryStatus.FAILED -> red05
                        ArcadeNewHistoryStatus.PASSED -> green05
                    },
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(2.dp)
                .size(16.dp)
                .alignByBaseline()
        )

        Spacer(Modifier.size(10.dp))

        // Empty strings from consecutive spaces still take an index: "a  b" splits to ["a", "",
        // "b"], so "b" is index 2. Indexes past the last word are ignored.
        Text(
            text = buildAnnotatedString {
                // Words whose index is in spannedIndexes are highlighted
                feedback.split(" ").forEachIndexed { index, word ->
                    if (spannedIndexes.contains(index)) {
                        // Only the text colour is overridden, so highlighted words keep the font14
                        // style set on the Text.
                        withStyle(
                            SpanStyle(color = TorberexTheme.colors.system.orange)
                        ) {
                            append(word)
                        }
                    } else {
                        append(word)
                    }
                    // A space follows every word, including the last, so the built text always
                    // ends with one extra space.
                    append(" ")
                }
            },
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14
        )
    }
}

@ThemePreview
@Composable
fun MyFeedbackItemPreview() {
    TorberexTheme {
        // With indexes 1 and 3, "is" and the long final word are shown in orange.
        MyFeedbackItem(
            modifier = Modifier.padding(16.dp),
            feedback = "this is my feedbackasdfadsfsdfsdfadsfadsfadsfadsfasdfdsfasfsd",
            spannedIndexes = listOf(1, 3),
            itemStatus = ArcadeNewHistoryStatus.FAILED
        )
    }
}
