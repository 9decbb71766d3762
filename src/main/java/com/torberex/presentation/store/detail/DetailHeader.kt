/*
 * Builds the Jetpack Compose header for a store item's detail screen from one StoreItemDetail.
 * DetailHeader stacks an optional picture, the title and the point price. The picture can carry a
 * restriction badge in its corner. Only for Donation items, it inserts DonationState between the
 * title and the price. DonationState shows the validity date range, a progress bar of sold against
 * stock, and three counters, each drawn by DonationStateCounter.
 */
package com.torberex.presentation.store.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.LtrLinearProgressbar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.store.R
import com.torberex.presentation.store.model.StoreItemDetail
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun DetailHeader(
    item: StoreItemDetail,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.background(TorberexTheme.colors.background.groupedUpperBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole picture Box is skipped when pictureUrl is empty, so an item without a picture
        // also shows no restriction badge.
        if (item.pictureUrl.isNotEmpty()) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // fillMaxWidth with ContentScale.FillWidth scales the image to the column's width
                // while keeping its aspect ratio, so the image sets the header's height.
                AsyncImage(
                    model = item.pictureUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // Branches are checked top to bottom, so isShipping wins over the type. For
                // example, an Event item with isShipping true gets the i_shipping label, not
                // event_applier_only. When no branch matches, the result is null and ?.let draws
                // no badge.
                when {
                    item.isShipping -> LangSet["i_shipping"]
                    item.itemType == StoreItemType.Event -> LangSet["event_applier_only"]
                    item.itemType in arrayOf(
                        StoreItemType.Ticket,
                        StoreItemType.CultureLand,
                        StoreItemType.GiftiShow,
                        StoreItemType.HappyMoney
                    ) -> LangSet["k_shipping"]
                    else -> null
                }?.let { restriction ->
                    Text(
                        modifier = Modifier
                            .background(TorberexTheme.colors.overlay.thick)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .align(Alignment.BottomEnd),
                        text = restriction,
                        color = Color.White,
                        style = TorberexTheme.typos.regular.font12
                    )
                }
            }
        }
        // The title and the price below are always shown, whatever the type or picture state.
        Text(
            text = item.displayTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18
        )
        // Donation progress sits between the title and the price only for Donation items.
        if (item.itemType == StoreItemType.Donation) {
            DonationState(item)
        }
        Text(
            text = item.priceByPoint.toPoint(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            color = TorberexTheme.colors.system.blue,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
    }
}

@ThemePreview
@Composable
private fun DetailHeaderPreview() {
    TorberexTheme {

    }
}

@Composable
private fun DonationState(
    detail: StoreItemDetail,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // remember without keys builds the string on first composition and reuses it on later
        // recompositions while this composable stays in the tree.
        val dateRange = remember {
            "${DateUtils.format(detail.validFrom.value, DateUtils.DatePattern.YMD_SLASH_SPACE)} ~ ${
                DateUtils.format(detail.validTo.value, DateUtils.DatePattern.YMD_SLASH_SPACE)
            }"
        }
        Text(
            modifier = Modifier.padding(5.dp),
            text = dateRange,
            color = TorberexTheme.colors.label.onBgTertiary,
            style = TorberexTheme.typos.regular.font14
        )
        // sold is passed as the current progress and stock as the maximum, both converted to
        // Float.
        LtrLinearProgressbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .height(8.dp),
            currentProgress = detail.sold.toFloat(),
            maxProgress = detail.stock.toFloat(),
            color = TorberexTheme.colors.system.blue
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The needs counter shows stock and the supporters counter shows sold, matching the
            // bar's maximum and current values.
            DonationStateCounter(
                title = stringResource(id = R.string.donation_needs),
                count = detail.stock
            )
            DonationStateCounter(
                title = stringResource(id = R.string.donation_supporters),
                count = detail.sold
            )
            DonationStateCounter(
                title = stringResource(id = R.string.donation_left),
                count = remember {
                    // Milliseconds until validTo are divided by one day in milliseconds
                    // (86,400,000) with Long division, which truncates. For example, 36 hours left
                    // gives 1 and 10 hours left gives 0. Because it sits in remember, the count is
                    // taken once and does not tick down while the screen stays open.
                    val dayLeft =
                        ((detail.validTo.value - Date().time) / 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds).toInt()
                    // After validTo the difference is negative, so the count is clamped to 0
                    // instead of showing a negative number of days.
                    if (dayLeft > 0) {
                        dayLeft
                    } else 0
                }
            )
        }
    }
}

@ThemePreview
@Composable
private fun DonationStatePreview() {
    TorberexTheme {

    }
}

@Composable
private fun DonationStateCounter(
    title: String,
    count: Int,
    modifier: Modifier = Modifier
) {
    // Each counter stacks its number above its title, both centered, so the three SpaceEvenly
    // columns line up.
    Column(
        modifier = modifier.padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "$count",
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16
        )
        Text(
            text = title,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )
    }
}

@ThemePreview
@Composable
private fun DonationStateCounterPreview() {
    TorberexTheme {

    }
}
