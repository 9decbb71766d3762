/*
 * Renders the body of an arcade notice bottom sheet about a change in mission types. It is one
 * centered vertical stack: a lead message, a tinted panel for new missions, an 8dp gap, a neutral
 * panel for ended missions, and a caution row at the bottom. Every visible string is looked up
 * from LangSet by key at composition time, so the wording shown comes entirely from what LangSet
 * holds. The preview below fills LangSet first, then renders the sheet in the light theme.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * Takes no state or callbacks. Only the caller's modifier varies, and it is applied to the outer
 * column alone, so each child builds from a fresh Modifier.
 */
@Composable
fun ArcadeNoticeBottomSheetContent(
    modifier: Modifier = Modifier
) {
    // Top arrangement with horizontal centering stacks every block from the top, each centered
    // across whatever width the caller's modifier allows.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 번역 미션 종료 안내
        Text(
            modifier = Modifier.padding(bottom = 24.dp),
            text = LangSet.get("ac_translation_terminate"),
            textAlign = TextAlign.Center,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )

        // Background comes before padding, so the blue tint covers the 16dp inset and the 8dp
        // rounded corners frame the text. fillMaxWidth makes the panel span the whole column
        // instead of wrapping its text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TorberexTheme.colors.overlay.thinBlue,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 타이틀
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = LangSet.get("ac_mission_new"),
                textAlign = TextAlign.Center,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14
            )

            // 미션 종류
            Text(
                text = LangSet.get("ac_mission_new_type"),
                textAlign = TextAlign.Center,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font16
            )
        }

        // Only the 8dp height shows, as the gap between the two panels. Without it the column
        // would place them edge to edge.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp)
        )

        // Same layout as the new-missions panel, differing only in the neutral overlay color, so
        // spacing changes should be made in both panels.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = TorberexTheme.colors.overlay.thin,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 타이틀
            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = LangSet.get("ac_mission_ended"),
                textAlign = TextAlign.Center,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14
            )

            // 미션 종류
            Text(
                text = LangSet.get("ac_mission_ended_type"),
                textAlign = TextAlign.Center,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font16
            )
        }

        // Top alignment keeps the icon beside the first text line when the notice wraps. The icon
        // is 2dp + 12dp + 2dp = 16dp tall, with 4dp before the text.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // 안내
            Icon(
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .padding(end = 4.dp)
                    .size(12.dp),
                imageVector = ImageVector.vectorResource(R.drawable.ic_caution_16dp),
                contentDescription = "icon caution",
                tint = TorberexTheme.colors.label.onBgSecondary
            )

            // 개별 공지
            Text(
                text = LangSet.get("ac_mission_user_differ"),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font12
            )
        }
    }
}

/**
 * Preview only. It writes into LangSet, so the keys must be seeded before the composable below
 * reads them.
 */
@ThemePreview
@Composable
fun ArcadeNoticeBottomSheetContentPreview() {
    // These keys mirror the ones the sheet reads. A key added to the composable needs an entry
    // here for its text to appear in the preview.
    LangSet.set(
        mapOf(
            Pair("ac_bottom_service_noti", "서비스 공지"),
            Pair("ac_translation_terminate", "지금까지 번역 타입을 아껴주셔서 감사드려요. <br/> 앞으로는 새로운 미션에서 더 자주 만나요!"),
            Pair("ac_mission_new", "새로운 미션 \uD83D\uDC8E"),
            Pair("ac_mission_new_type", "스피킹 미션, 리스닝 미션, 보이스 이벤트, 이미지 수집, 대화하기"),
            Pair("ac_mission_ended", "종료된 미션 \uD83D\uDC4B"),
            Pair("ac_mission_ended_type", "번역"),
            Pair("ac_mission_user_differ", "고객님의 모국어에 따라 참여 가능한 미션이 다를 수 있습니다.")
        )
    )

    // Forces the light palette, so the preview does not follow the system setting.
    TorberexTheme(darkTheme = false) {
        ArcadeNoticeBottomSheetContent()
    }
}
