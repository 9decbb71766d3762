/*
 * Draws a full-width panel with a thin overlay tint, rounded 4dp corners and 16dp padding. Inside
 * are an info icon with a title line and two bulleted description lines, all placed by
 * ConstraintLayout. Every visible string is looked up in LangSet by key. The preview fills LangSet
 * with sample strings and then renders the panel inside the theme.
 */
package com.torberex.presentation.billing.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun PointGuidance(
    modifier: Modifier = Modifier,
) {
    // The background comes before the padding, so the tint and rounded shape cover the 16dp inset
    // as well.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = TorberexTheme.colors.overlay.thin,
                shape = RoundedCornerShape(4.dp),
            ).padding(16.dp)
    ) {
        // Each of the six references belongs to exactly one child below. Each child must use its
        // own reference in constrainAs.
        val (
            titleIcon, title,
            bullet1, desc1,
            bullet2, desc2,
        ) = createRefs()
        Icon(
            modifier = Modifier.constrainAs(titleIcon) {
                // Linking both top and bottom to the title centres the 16dp icon vertically on the
                // title's first line.
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                start.linkTo(parent.start)
            },
            painter = painterResource(com.torberex.design.resource.R.drawable.ic_info_16dp),
            contentDescription = null,
            tint = Color.Unspecified,
        )

        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(titleIcon.end, margin = 8.dp)
            },
            text = LangSet["guide_for_buy_point_app1"],
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14,
        )

        Text(
            modifier = Modifier.constrainAs(bullet1) {
                start.linkTo(parent.start)
                // Only this bullet is placed relative to the title. The rest of the list hangs off
                // desc1 and desc2.
                top.linkTo(title.bottom, margin = 8.dp)
            },
            text = "· ",
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
        )

        Text(
            modifier = Modifier
                .constrainAs(desc1) {
                    top.linkTo(bullet1.top)
                    start.linkTo(bullet1.end)
                    end.linkTo(parent.end)
                    // fillToConstraints gives the text the width between bullet1's end and the
                    // parent's end, so long translations wrap instead of running past the panel.
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth(),
            text = LangSet["guide_for_buy_point_app2"],
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Start,
            style = TorberexTheme.typos.regular.font14,
        )

        Text(
            modifier = Modifier.constrainAs(bullet2) {
                start.linkTo(parent.start)
                // bullet2 takes its top from desc2, not from desc1. If desc1 wraps to three lines,
                // desc2 moves down, and bullet2 follows it.
                top.linkTo(desc2.top)
            },
            text = "· ",
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
        )

        Text(
            modifier = Modifier
                .constrainAs(desc2) {
                    // desc2 sits 8dp below desc1's bottom edge, so the gap stays the same whatever
                    // height desc1 has.
                    top.linkTo(desc1.bottom, margin = 8.dp)
                    start.linkTo(bullet2.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth(),
            text = LangSet["guide_for_buy_point_app3"],
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Start,
            style = TorberexTheme.typos.regular.font14,
        )
    }
}

@ThemePreview
@Composable
private fun PointGuidancePreview() {
    // LangSet is filled before PointGuidance runs, so its three key lookups find these preview
    // strings.
    LangSet.set(
        mapOf(
            "guide_for_buy_point_app1" to "충전 포인트 사용안내",
            "guide_for_buy_point_app2" to "충전한 포인트는 집단지성 요청에만 사용 가능합니다.",
            "guide_for_buy_point_app3" to "1:1 전문 번역 요청, 스토어 상품구매 및 캐시아웃에서는 사용 불가 합니다."
        )
    )
    // PointGuidance reads TorberexTheme colours and typography, so it is rendered inside the
    // theme.
    TorberexTheme {
        PointGuidance()
    }
}
