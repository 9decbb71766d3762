/*
 * Renders one store inquiry as a card showing the product title, the inquiry text, and a meta row
 * with the inquiry date and a status label. Whether inquiry.answer is null controls two things
 * together: the status label's text and color, and whether a nested answer panel appears below the
 * meta row. The inquiry date and the answer date both go through DateUtils.format with the same
 * YMD_PERIOD pattern. A themed preview feeds the first item from StoreInquiryListStateProvider
 * into the card.
 */
package com.torberex.presentation.store.inquiry.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.store.inquiry.history.StoreInquiryListStateProvider
import com.torberex.presentation.store.model.StoreInquiryItem

/**
 * Stateless card whose content all comes from inquiry. The caller's modifier comes first in the
 * chain, so its settings are applied before the full width, background and 16dp inner padding
 * added here.
 */
@Composable
fun InquiryItem(
    inquiry: StoreInquiryItem,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = inquiry.product.title,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = inquiry.content,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // inquiry.date.value goes through DateUtils.format, so the text follows the YMD_PERIOD
            // pattern rather than showing the raw value.
            Text(
                text = DateUtils.format(inquiry.date.value, DateUtils.DatePattern.YMD_PERIOD),
                color = TorberexTheme.colors.label.onBgTertiary,
                style = TorberexTheme.typos.regular.font14
            )
            // A literal pipe with 4dp on each side separates the date from the status label, in
            // the same tertiary style as the date.
            Text(
                text = "|",
                modifier = Modifier.padding(horizontal = 4.dp),
                color = TorberexTheme.colors.label.onBgTertiary,
                style = TorberexTheme.typos.regular.font14
            )
            // A non-null answer gives the "answered" LangSet text in system blue. A null answer
            // gives "filter_waiting" in the same tertiary color as the date, so an unanswered
            // item's meta row is one color.
            Text(
                text = if (inquiry.answer != null) LangSet.get("answered") else LangSet.get(
                    "filter_waiting"
                ),
                color = if (inquiry.answer != null) TorberexTheme.colors.system.blue else TorberexTheme.colors.label.onBgTertiary,
                style = TorberexTheme.typos.regular.font14
            )
        }
        // When answer is null, nothing follows the meta row. Otherwise a panel holds the reply:
        // its first padding comes before the background, so the 16dp top gap stays outside the
        // thin overlay with 4dp corners, and the trailing padding insets the content.
        inquiry.answer?.let { answer ->
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .background(
                        color = TorberexTheme.colors.overlay.thin,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Pill badge. The background comes before the padding, so the thick overlay with
                // 30dp corners also covers the 12dp by 4dp inset around the white LangSet
                // "torberex" text.
                Text(
                    text = LangSet.get("torberex"),
                    modifier = Modifier
                        .background(
                            color = TorberexTheme.colors.overlay.thick,
                            shape = RoundedCornerShape(30.dp)
                        )
                        .padding(
                            horizontal = 12.dp,
                            vertical = 4.dp
                        ),
                    color = Color.White,
                    style = TorberexTheme.typos.regular.font12
                )
                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = answer.content,
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.regular.font16
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The answer date uses the same date format as the inquiry date, but a smaller
                // font and the secondary label color.
                Text(
                    text = DateUtils.format(answer.date.value, DateUtils.DatePattern.YMD_PERIOD),
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font12
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun InquiryItemPreview(
    @PreviewParameter(StoreInquiryListStateProvider::class) inquiryItems: List<StoreInquiryItem>
) {
    TorberexTheme {
        // Indexing with [0] requires each list from the provider to hold at least one item; an
        // empty list throws IndexOutOfBoundsException when the preview renders.
        InquiryItem(inquiryItems[0])
    }
}
