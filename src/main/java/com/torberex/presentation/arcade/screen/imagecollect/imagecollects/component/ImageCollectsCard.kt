/*
 * Renders one tappable card in an image-collect list from values the caller has already formatted,
 * so it holds no state beyond its click interaction source. The top row pairs a 32dp remote
 * thumbnail with a coloured status badge, then come the title and a row with a language label and
 * a maximum point label. A completion-count line shows only when totalCount is positive. isClosed
 * controls both the card's opacity and its press feedback, and a tap is passed straight to
 * onClickImageCollectCard.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects.component

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.Blue20
import com.torberex.design.compose.theme.Blue60
import com.torberex.design.compose.theme.TorberexTheme

import com.torberex.design.resource.R
import com.torberex.presentation.common.R as CommonR

@Composable
fun ImageCollectsCard(
    modifier: Modifier = Modifier,
    imageUrl: String,
    title: String,
    participatingState: String,
    participatingStateBgColor: Color,
    participatingStateTextColor: Color,
    maxPoint: String,
    totalCount: Int,
    totalCountText: String,
    totalCountValueText: String,
    totalCountCompletedText: String,
    isClosed: Boolean,
    langText: String,
    onClickImageCollectCard: () -> Unit = {},
) {
    // Remembered so the same source survives recomposition; a fresh one on each pass would drop
    // any press already in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // The 16dp horizontal padding comes before clickable in the chain, so that margin lies outside
    // the touch area, while the alpha set after clickable fades the whole surface.
    Surface(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = if (!isClosed) LocalIndication.current else null
            ) {
                // Runs whether or not the card is closed; isClosed only removes the ripple and
                // dims the card to 0.7 alpha, so the caller decides what a tap on a closed card
                // does.
                onClickImageCollectCard()
            }
            .alpha(if (!isClosed) 1f else 0.7f),
        shape = MaterialTheme.shapes.small,
        shadowElevation = 1.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // The placeholder drawable shows until the URL loads; no error painter is given.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    placeholder = painterResource(id = R.drawable.img_placeholder)
                )
                // The weight takes up all free width in the row, which pushes the status badge to
                // the right edge whatever the thumbnail size.
                Spacer(modifier = Modifier.weight(1f))
                // Background comes before padding, so the badge colour fills the 6dp by 4dp inset
                // around the text.
                Text(
                    modifier = Modifier
                        .background(participatingStateBgColor, MaterialTheme.shapes.extraSmall)
                        .padding(
                            horizontal = 6.dp,
                            vertical = 4.dp
                        ),
                    text = participatingState,
                    style = TorberexTheme.typos.bold.font12,
                    color = participatingStateTextColor
                )
            }
            Text(
                modifier = Modifier.padding(
                    top = 8.dp,
                    bottom = 12.dp
                ),
                text = title,
                style = TorberexTheme.typos.bold.font18,
                color = TorberexTheme.colors.label.onBgPrimary
            )

            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 4dp end padding sits inside the fixed 24dp size, so the glyph is drawn in
                // the remaining 20dp instead of widening the slot.
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(24.dp)
                        .padding(end = 4.dp),
                    imageVector = ImageVector.vectorResource(id = CommonR.drawable.ic_nav_translate),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgSecondary
                )
                Text(
                    modifier = Modifier.padding(end = 16.dp),
                    text = langText,
                    style = TorberexTheme.typos.regular.font14,
                    color = TorberexTheme.colors.label.onBgPrimary
                )

                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(24.dp)
                        .padding(end = 4.dp),
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_point),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgSecondary
                )
                Text(
                    text = maxPoint,
                    style = TorberexTheme.typos.regular.font14,
                    color = TorberexTheme.colors.label.onBgPrimary
                )
            }

            // totalCount only decides whether the line appears; the number shown comes from
            // totalCountValueText, so a count of zero or less hides the line even if the text is
            // set.
            if(totalCount > 0) {
                // Only the middle value span gets Blue60 at 14sp, and the outer parts use the Text
                // style. For example, "A", "5" and "B" give "A 5 B" plus the trailing glyph, with
                // just " 5 " coloured.
                val annotatedString = buildAnnotatedString {
                    append(totalCountText)
                    withStyle(
                        SpanStyle(
                            color = Blue60,
                            fontSize = 14.sp
                        )
                    ) {
                        // The surrounding spaces separate the value from its neighbours; a
                        // totalCountText that already ends in a space gives two spaces.
                        append(" $totalCountValueText ")
                    }
                    append("$totalCountCompletedText \uD83D\uDC4D")
                }
                // The 24dp top padding appears only with this line, so cards without a count end
                // right after the language and point row.
                Text(
                    modifier = Modifier.padding(top = 24.dp),
                    text = annotatedString,
                    style = TorberexTheme.typos.regular.font14,
                    color = TorberexTheme.colors.label.onBgPrimary,
                )
            }
        }
    }
}

/**
 * Shows a closed card with a positive count, so the 0.7 alpha and the completion line both show in
 * the preview.
 */
@ThemePreview
@Composable
fun ImageCollectsCardPreview() {
    TorberexTheme {
        Column(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedBase)
        ) {
            ImageCollectsCard(
                imageUrl = "https://i.namu.wiki/i/fKCwKotUECMN74q4D9_hyV2XUC7dO9GOiknwXLU9LFra5fLnr4nBtXp7MMy_cGldXaw-R-g327PBbBIQqiSZqg.webp",
                title = "승리 포맷입니다",
                participatingState = "참여가능",
                participatingStateBgColor = Blue20,
                participatingStateTextColor = Blue60,
                maxPoint = "50만점",
                totalCount = 1234,
                totalCountText = "오늘 ",
                totalCountValueText = "1234",
                totalCountCompletedText = "번 완성 되었어요 \uD83D\uDC4D",
                isClosed = true,
                langText = "KO"
            )
        }
    }
}
