/*
 * Draws a rounded card of recent translations: a title, then one swipeable row per shown entry
 * that can reveal a delete button, dividers between rows, and a "more" row when only part of the
 * full list is shown. Every user action leaves as a TranslateHomeIntent through onUiAction, so the
 * caller owns the list and applies deletes, bookmark toggles and loading more. The only local
 * state is the position of the one row whose delete action is open. RecentTranslateItem draws a
 * single entry, and the two previews feed it sample data.
 */
package com.torberex.presentation.translate.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TranslateRecentUiModel
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.presentation.translate.common.SwipeableItemWithActions
import com.torberex.presentation.translate.home.TranslateHomeIntent

/**
 * originRecentTrsLastIndex is the last index of the full recent list, while currentRecentTrs is
 * the part of it on screen; comparing the two decides the dividers and the "more" row.
 */
@Composable
fun RecentTranslate(
    modifier: Modifier = Modifier,
    originRecentTrsLastIndex: Int,
    currentRecentTrs: List<TranslateRecentUiModel>,
    isRtl: Boolean,
    onUiAction: (TranslateHomeIntent) -> Unit = {}
) {
    // Holds the list position of the row whose actions are revealed, or -1 when none is open.
    // Because all rows compare against this one value, at most one row is open at a time.
    val revealedCardIdInfo = remember { mutableStateOf(-1) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                TorberexTheme.colors.background.defaultBase,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = TorberexTheme.colors.system.inverse,
            text = LangSet.get("flt_requested_tr_ttl"),
            style = TorberexTheme.typos.bold.font14
        )

        // Expanding a row stores its index, so a row opened earlier gets isRevealed false and
        // closes. Deleting or collapsing sets the value back to -1. After a delete, the open state
        // therefore does not land on whatever item moves into the freed position.
        currentRecentTrs.forEachIndexed { index, recentTranslate ->
            SwipeableItemWithActions(
                modifier = Modifier.clip(RectangleShape),
                isRevealed = revealedCardIdInfo.value == index,
                isRtl = isRtl,
                actions = {
                    // add icons
                    IconButton(
                        onClick = {
                            onUiAction(TranslateHomeIntent.OnDeleteRecentTr(recentTranslate))
                            revealedCardIdInfo.value =
                                -1
                        },
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .background(
                                TorberexTheme.colors.system.red,
                                shape = RoundedCornerShape(4.dp)
                            )
                    ) {
                        // Tapping this button sends OnDeleteRecentTr for this entry. Removing the
                        // entry is left to the caller.
                        Icon(
                            painter = painterResource(R.drawable.ic_delete),
                            contentDescription = "delete icon",
                            tint = TorberexTheme.colors.system.white
                        )
                    }
                },
                onExpanded = { revealedCardIdInfo.value = index },
                onCollapsed = { revealedCardIdInfo.value = -1 }
            ) {
                // currentRecentTrs[index] is the same item as recentTranslate, so the row and its
                // delete action always refer to one entry.
                RecentTranslateItem(
                    recentTranslate = currentRecentTrs[index],
                    onUiAction = onUiAction
                )
            }

            // The check uses the full list's last index, not the shown one. With a full last index
            // of 5 and three shown items (indices 0–2), every shown row gets a divider, including
            // the last one, which separates it from the "more" row. When everything is shown, the
            // final row has no divider.
            if (index != originRecentTrsLastIndex) {
                FltDivider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }

        // The row appears only while the full list reaches further than the shown part, for
        // example 5 > 2. Tapping it only sends OnClickLoadMoreRecentTrs, and the caller supplies
        // the longer list.
        if (originRecentTrsLastIndex > currentRecentTrs.lastIndex) {
            // Only the bottom corners are rounded, by 12dp, to match the card background. This
            // keeps the click ripple inside the card's shape.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(0.dp, 0.dp, 12.dp, 12.dp))
                    .clickable { onUiAction(TranslateHomeIntent.OnClickLoadMoreRecentTrs) }
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.padding(end = 8.dp),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    text = LangSet.get("more"),
                    style = TorberexTheme.typos.regular.font14
                )

                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_arrow_down),
                    contentDescription = "more",
                    tint = TorberexTheme.colors.label.onBgSecondary
                )
            }
        }
    }
}

/**
 * Tapping anywhere on the row sends OnClickRecentTr without a ripple. The bookmark button inside
 * it sends its own intent instead.
 */
@Composable
fun RecentTranslateItem(
    modifier: Modifier = Modifier,
    recentTranslate: TranslateRecentUiModel,
    onUiAction: (TranslateHomeIntent) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .noRippleClickable {
                onUiAction(
                    TranslateHomeIntent.OnClickRecentTr(
                        recentTranslate
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the text column take the width left over after the bookmark button, so
        // long text is cut rather than pushing the button away.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The source text and the translation are each held to one line and end in an ellipsis
            // when too long.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = TorberexTheme.colors.system.inverse,
                text = recentTranslate.content,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font16
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                color = TorberexTheme.colors.label.onBgSecondary,
                text = recentTranslate.translation,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TorberexTheme.typos.regular.font14
            )
        }
        IconButton(
            onClick = { onUiAction(TranslateHomeIntent.OnToggleItemBookmark(recentTranslate)) }
        ) {
            // The star comes from isBookmarked in the given model, so it changes only when the
            // caller passes an updated model after OnToggleItemBookmark. Color.Unspecified keeps
            // the drawable's own colors.
            Icon(
                painter = painterResource(
                    if (recentTranslate.isBookmarked) {
                        R.drawable.ic_star_fill_24dp
                    } else {
                        R.drawable.ic_star_line_24dp
                    }
                ),
                contentDescription = "bookmark icon",
                tint = Color.Unspecified
            )
        }
    }
}

@ThemePreview
@Composable
private fun RecentTranslatePreview() {
    // The preview fills LangSet with the two keys this card reads, so the title and "more" texts
    // resolve.
    LangSet.set(
        mapOf(
            "more" to "더 보기",
            "flt_requested_tr_ttl" to "최근 번역"
        )
    )
    val originRecentTrs = listOf(
        TranslateRecentUiModel(
            key = "",
            fromLangId = 33,
            toLangId = 33,
            content = "인공지능, 정말 완벽한가?",
            translation = "AI, Is it really perfect?",
            isBookmarked = false
        ),
        TranslateRecentUiModel(
            key = "",
            fromLangId = 33,
            toLangId = 33,
            content = "인공지능, 정말 완벽한가?",
            translation = "AI, Is it really perfect?",
            isBookmarked = false
        ),
        TranslateRecentUiModel(
            key = "",
            fromLangId = 33,
            toLangId = 33,
            content = "인공지능, 정말 완벽한가?",
            translation = "AI, Is it really perfect?",
            isBookmarked = false
        )
    )
    TorberexTheme {
        // A full last index of 5 with three shown items makes the preview draw a divider under
        // every row and show the "more" row.
        RecentTranslate(
            originRecentTrsLastIndex = 5,
            currentRecentTrs = originRecentTrs,
            isRtl = false
        )
    }
}

@ThemePreview
@Composable
private fun RecentTranslateItemPreview() {
    TorberexTheme {
        // The item is not bookmarked, so the preview shows the outlined star.
        RecentTranslateItem(
            recentTranslate = TranslateRecentUiModel(
                key = "uniqueKey",
                fromLangId = 33,
                toLangId = 33,
                content = "인공지능, 정말 완벽한가?",
                translation = "AI, Is it really perfect?",
                isBookmarked = false
            )
        )
    }
}
