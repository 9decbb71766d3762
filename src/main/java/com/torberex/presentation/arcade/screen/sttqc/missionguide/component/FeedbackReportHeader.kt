/*
 * Draws a bordered card with a localized title and two numbered instruction lines, and lays a
 * finger-click icon over the card's right edge. The title is read from LangSet with "%%1" replaced
 * by a second LangSet entry, so both keys must be set before composition, as the preview does. The
 * first instruction puts the same icon inline in its text through a placeholder whose string key
 * must match between the text and the inline-content map. The overlay icon's end padding depends
 * on the hosting activity's layout direction.
 */
package com.torberex.presentation.arcade.screen.sttqc.missionguide.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.torberex.core.ext.getActivity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltCard
import com.torberex.design.compose.component.FltTitle
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

@Composable
fun FeedbackReportHeader(
    modifier: Modifier = Modifier
) {
    // Captured here because it can only be read in composable scope, and it is needed further down
    // to find the activity for the RTL check.
    val context = LocalContext.current
    // The Box stacks its children, so the overlay icon declared after the card is drawn on top of
    // it; TopStart places the card, while the icon sets its own alignment.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        FltCard(
            modifier = Modifier.border(
                width = 1.dp,
                color = TorberexTheme.colors.system.grey4,
                shape = RoundedCornerShape(8.dp)
            ),
            containerColor = TorberexTheme.colors.background.defaultBase
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Every "%%1" in the feedback string is replaced by the character-name entry, so
                // the preview title becomes "리토에게 피드백 주기".
                FltTitle(
                    text = LangSet.get("ac_sttqc_tutorial_feedback")
                        .replace("%%1", LangSet.get("ac_sttqc_character_litto")),
                    iconLeft = R.drawable.img_litto,
                    iconSize = 30.dp
                )

                // Only this first step gets bottom padding, which spaces it from step two; step
                // two has horizontal padding only.
                Text(
                    modifier = Modifier.padding(bottom = 20.dp, start = 20.dp, end = 20.dp),
                    text = buildAnnotatedString {
                        append("1.")
                        // The bold typography style is copied with a blue color and turned into a
                        // SpanStyle, so only the verb is emphasized while the rest keeps the
                        // Text's medium style.
                        withStyle(
                            style = TorberexTheme.typos.bold.font14.copy(
                                color = TorberexTheme.colors.system.blue,
                                fontWeight = FontWeight.Bold
                            ).toSpanStyle()
                        ) {
                            append("Highlight")
                        }
                        append("(")
                        // This key must equal the key in the inlineContent map below exactly;
                        // otherwise no icon is drawn at this spot.
                        appendInlineContent("[finger-click]")
                        append(") the areas you find problematic in the player's performance.")
                    },
                    inlineContent = mapOf(
                        "[finger-click]" to InlineTextContent(
                            Placeholder(
                                width = 1.em,
                                height = 1.em,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                            )
                        ) {
                            // Color.Unspecified keeps the vector's own colors. A null description
                            // leaves the icon unannounced, since the words around it carry the
                            // meaning.
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.ic_finger_click),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )
                        }
                    ),
                    style = TorberexTheme.typos.medium.font14,
                    color = TorberexTheme.colors.label.onBgPrimary
                )

                Text(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    text = buildAnnotatedString {
                        append("2.")
                        withStyle(
                            style = TorberexTheme.typos.bold.font14.copy(
                                color = TorberexTheme.colors.system.blue,
                                fontWeight = FontWeight.Bold
                            ).toSpanStyle()
                        ) {
                            append("Select")
                        }
                        append(" the reason(s) for highlighting you made in the previous step.")
                    },
                    style = TorberexTheme.typos.medium.font14,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }
        }

        // If no activity is found, the null makes the check below false, and the layout is handled
        // as left-to-right with 5.dp end padding.
        val activity = context.getActivity()
        // The 30.dp top padding makes the icon's box taller while it stays centered at the end, so
        // the drawn icon sits below the Box's vertical center. RTL layouts get 24.dp end padding
        // instead of 5.dp.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    top = 30.dp,
                    end = if (activity?.isLayoutRtl() == true) 24.dp else 5.dp
                ),
            imageVector = ImageVector.vectorResource(R.drawable.ic_finger_click),
            contentDescription = "hightlight icon",
            tint = Color.Unspecified,
        )
    }
}

@ThemePreview
@Composable
fun FeedbackReportHeaderPreview() {
    // Both keys are filled in so the title lookup and the "%%1" replacement have real text to show
    // in the preview.
    LangSet.set(
        mapOf(
            "ac_sttqc_tutorial_feedback" to "%%1에게 피드백 주기",
            "ac_sttqc_character_litto" to "리토"
        )
    )

    TorberexTheme {
        FeedbackReportHeader()
    }
}
