/*
 * Shows a rounded notice banner whose expanded state is owned by the caller through
 * isDropdownClicked. When collapsed, only the first notice is shown; when expanded, every notice
 * is listed, separated by dividers. Each row is drawn by HomeNotificationItem. A tap on a row's
 * text sends OnClickNoticeItem carrying that notice's id, and a tap on the arrow sends
 * OnClickNoticeDropDown so the caller can flip the state.
 */
package com.torberex.presentation.translate.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.model.NoticeUiModel
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.presentation.translate.home.TranslateHomeIntent

/**
 * hasItems is true for every row once the list holds two or more notices, which is what lets the
 * first row offer the arrow.
 */
@Composable
fun HomeNotification(
    modifier: Modifier = Modifier,
    noticeItems: List<NoticeUiModel>,
    isDropdownClicked: Boolean,
    onUiAction: (TranslateHomeIntent) -> Unit = {}
) {
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(TorberexTheme.colors.background.defaultBase, RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When expanded, an empty list renders an empty column. The collapsed branch reads index
        // 0, so it needs at least one notice.
        if (isDropdownClicked) {
            noticeItems.forEachIndexed { index, model ->
                HomeNotificationItem(
                    isFirstItem = index == 0,
                    text = model.title,
                    hasItems = noticeItems.size >= 2,
                    isDropdownClicked = isDropdownClicked,
                    onClickNoticeItem = { onUiAction(TranslateHomeIntent.OnClickNoticeItem(model.id)) },
                    onUiAction = onUiAction
                )

                // Dividers go only between rows, so three notices give two dividers and a single
                // notice gives none.
                if (index != noticeItems.lastIndex) {
                    FltDivider(
                        modifier = Modifier.padding(start = 38.dp, end = 40.dp)
                    )
                }
            }
        } else {
            // The collapsed row is always treated as first, so it shows the info icon and, with
            // two or more notices, the down arrow.
            HomeNotificationItem(
                isFirstItem = true,
                text = noticeItems[0].title,
                hasItems = noticeItems.size >= 2,
                isDropdownClicked = isDropdownClicked,
                onClickNoticeItem = { onUiAction(TranslateHomeIntent.OnClickNoticeItem(noticeItems[0].id)) },
                onUiAction = onUiAction
            )
        }
    }
}

/**
 * Renders one notice row. Only the row with isFirstItem set carries the info icon and the expand
 * arrow.
 */
@Composable
fun HomeNotificationItem(
    modifier: Modifier = Modifier,
    isFirstItem: Boolean,
    text: String,
    hasItems: Boolean,
    isDropdownClicked: Boolean,
    onClickNoticeItem: () -> Unit = {},
    onUiAction: (TranslateHomeIntent) -> Unit = {}
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(TorberexTheme.colors.background.defaultBase, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first row gets the leading info icon; later rows make up for the missing icon
        // with extra text padding.
        if (isFirstItem) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_info_filled),
                contentDescription = "notification_icon",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                tint = TorberexTheme.colors.label.onBgPrimary
            )
        }

        // The text takes the remaining width through weight(1f), which keeps the arrow at the
        // row's end. Long titles are cut to one line with an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f)
                .noRippleClickable {
                    onClickNoticeItem()
                }
                .padding(
                    start = if (isFirstItem) {
                        0.dp
                    } else {
                        // Rows without an icon are indented by 22dp.
                        22.dp
                    },
                    end = 8.dp
                ),
            style = TorberexTheme.typos.regular.font16,
            color = TorberexTheme.colors.label.onBgPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The arrow appears only on the first row, and only when there are two or more notices to
        // expand.
        if (hasItems && isFirstItem) {
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (isDropdownClicked) {
                        R.drawable.ic_arrow_up
                    } else {
                        R.drawable.ic_arrow_down_label_on_bg_secondary
                    }
                ),
                contentDescription = "notification_arrow",
                modifier = Modifier
                    .noRippleClickable {
                        // This row does not toggle the state itself; the caller must update
                        // isDropdownClicked in response to this intent.
                        onUiAction(TranslateHomeIntent.OnClickNoticeDropDown)
                    }
                    .size(16.dp),
                tint = TorberexTheme.colors.label.onBgSecondary
            )
        }
    }
}

@ThemePreview
@Composable
private fun HomeNotificationPreview() {
    TorberexTheme {

    }
}

@ThemePreview
@Composable
private fun HomeNotificationItemPreview() {
    TorberexTheme {

    }
}
