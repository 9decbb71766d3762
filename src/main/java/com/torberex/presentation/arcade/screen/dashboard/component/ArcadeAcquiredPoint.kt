/*
 * Draws the arcade dashboard's points card, with a header, the earned point total and a row for
 * the QC-waiting total with a question icon, plus an optional tooltip that explains the waiting
 * points. Tapping the icon only sends ArcadeDashboardIntent.OnClickToolTip through uiAction, and
 * the caller decides visibility through isPointTooltipVisible. After layout, the icon records its
 * horizontal position into a remembered offset state, and the tooltip reads that state to line
 * itself up with the icon. Every label is looked up by key in LangSet, so the strings must be
 * registered before composing.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.design.system.ext.toDp
import com.torberex.presentation.arcade.model.dashboard.ArcadeUserStatistics
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardIntent
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import com.torberex.presentation.common_compose.ext.noRippleClickable


/**
 * Preview with the tooltip open and a very large waiting value, which tests the single-line
 * ellipsis on the waiting-point row.
 */
@ThemePreview
@Composable
fun ArcadeAcquiredPointPreview() {
    // Must run before ArcadeAcquiredPoint composes, because each label below is read with
    // LangSet.get; the four keys here are exactly the ones the component reads.
    LangSet.set(
        mapOf(
            "points" to "포인트",
            "arcade_earned_points" to "획득 포인트",
            "e_attainable_points" to "검수 대기 포인트",
            "arcade_attainable_points_desc" to "검수 대기 포인트는 아케이드 활동 내역에 따라 자동 계산되며 실제 지급되는 포인트는 검수 결과에 따라 다를 수 있습니다.",
        )
    )
    TorberexTheme {
        ArcadeAcquiredPoint(
            userStatisticsInfo = ArcadeUserStatistics(
                earnedPoint = 3_550,
                qcWaitingPoint = 1_100_000_000,
            ),
            isPointTooltipVisible = true,
            isRtl = false,
        )
    }
}

/**
 * Stateless about the tooltip: it reports clicks through uiAction and shows the popup only when
 * isPointTooltipVisible is true, so the state owner has to flip that flag. isRtl picks which icon
 * edge is measured and is not taken from the composition's layout direction.
 */
@Composable
fun ArcadeAcquiredPoint(
    modifier: Modifier = Modifier,
    userStatisticsInfo: ArcadeUserStatistics,
    isPointTooltipVisible: Boolean,
    isRtl: Boolean,
    uiAction: (ArcadeDashboardIntent) -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    // Screen width in dp, needed only in the RTL branch to turn the icon's right edge into a
    // distance from the right screen edge.
    val screenWidth = configuration.screenWidthDp

    // Only x is ever read; until the icon's first layout pass reports a position, it holds
    // Offset.Infinite.
    val offset = remember { mutableStateOf(Offset.Infinite) }

    // BottomStart anchors both the card and the tooltip to the bottom-start corner, so the
    // tooltip's bottom padding lifts it above the card's lower part and its x offset moves it
    // along from the start edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomStart
    ) {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = TorberexTheme.colors.background.groupedUpperBase
            )
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = LangSet.get("points"),
                    modifier = Modifier.padding(bottom = 24.dp),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.regular.font14
                )

                Text(
                    text = "${userStatisticsInfo.earnedPoint.toPointNoSpace()}",
                    modifier = Modifier.fillMaxWidth(),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    textAlign = TextAlign.Center,
                    style = TorberexTheme.typos.bold.font32
                )

                Text(
                    text = LangSet.get("arcade_earned_points"),
                    modifier = Modifier.fillMaxWidth(),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    textAlign = TextAlign.Center,
                    style = TorberexTheme.typos.regular.font14
                )

                // Inner tinted card holding the label, the tooltip icon and the waiting-point
                // amount in one row.
                Card(
                    modifier = Modifier.padding(top = 24.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = TorberexTheme.colors.overlay.thin
                    )
                ) {
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(end = 8.dp),
                            text = LangSet.get("e_attainable_points"),
                            color = TorberexTheme.colors.label.onBgSecondary,
                            style = TorberexTheme.typos.regular.font14
                        )

                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_question_filled),
                            contentDescription = "icon tooltip",
                            modifier = Modifier
                                .size(14.dp)
                                .noRippleClickable {
                                    // Emits the intent only and does not open the tooltip itself.
                                    uiAction(ArcadeDashboardIntent.OnClickToolTip)
                                }
                                .onGloballyPositioned(
                                    remember(isRtl, screenWidth, offset) {
                                        {
                                            // Horizontal icon position in dp, measured from the reading-start edge
                                            val value = if (isRtl) {
                                                // Example: screenWidth 360 and an icon right edge at
                                                // 300 after toDp gives 60, which is the icon's
                                                // distance from the right screen edge.
                                                // Modifier.offset mirrors x under RTL layout, so the
                                                // tooltip moves 60 from that side.
                                                screenWidth - it.boundsInRoot().topRight.x.toInt().toDp()
                                            } else {
                                                // LTR measures from the icon's left edge. The
                                                // root-pixel x is cut to Int before toDp, so
                                                // fractions of a pixel are dropped.
                                                it.boundsInRoot().topLeft.x.toInt().toDp()
                                            }
                                            // Writing the state recomposes the tooltip with the
                                            // new x; y is fixed at 0 because only the horizontal
                                            // shift is used.
                                            offset.value = Offset(value.toFloat(), 0f)
                                        }
                                    }
                                )
                        )

                        // weight(1f) gives the amount all width left over after the label and
                        // icon, so it sits against the row's end and ellipsizes instead of pushing
                        // the icon out.
                        Text(
                            text = "${userStatisticsInfo.qcWaitingPoint.toPointNoSpace()}",
                            modifier = Modifier.weight(1f),
                            color = TorberexTheme.colors.label.onBgPrimary,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = TorberexTheme.typos.bold.font16
                        )
                    }
                }
            }
        }

        // The popup stays in the Box on top of the card only while the caller keeps this flag
        // true.
        if (isPointTooltipVisible) {
            // Horizontal offset equals the icon position minus 109dp. Example: an icon at 120
            // gives an 11dp shift from the start edge, and 58dp of bottom padding raises it above
            // the card's bottom.
            TooltipPopup(
                modifier = Modifier
                    .padding(bottom = 58.dp)
                    .offset(x = offset.value.x.dp - 109.dp),
                arrowAlignment = TooltipAlignment.BOTTOM,
                color = TorberexTheme.colors.overlay.thick
            ) {
                // Capped at four lines in white over the thick overlay, so a longer translated
                // description is cut rather than stretching the popup.
                Text(
                    text = LangSet.get("arcade_attainable_points_desc"),
                    maxLines = 4,
                    color = Color.White,
                    style = TorberexTheme.typos.regular.font12
                )
            }
        }
    }
}
