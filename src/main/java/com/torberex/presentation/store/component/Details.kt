/*
 * Renders the detail screen for one store item from a StoreItemDetail. A scrolling column stacks
 * the header, an optional donor ranking, optional cuts and an inquiry button. A bottom button is
 * stacked over that column. The button's label comes from the sold-out flag first and then the
 * item type. Each click callback is passed to the child that raises it, and defaults to doing
 * nothing.
 */
package com.torberex.presentation.store.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.BottomButton
import com.torberex.presentation.store.detail.DetailCuts
import com.torberex.presentation.store.detail.DetailHeader
import com.torberex.presentation.store.detail.DonationRanking
import com.torberex.presentation.store.model.StoreItemCut
import com.torberex.presentation.store.model.StoreItemDetail

@Composable
fun Details(
    modifier: Modifier = Modifier,
    details: StoreItemDetail,
    onSharingDonationClick: () -> Unit = {},
    onPurchaseButtonClick: () -> Unit = {},
    onInquiryButtonClick: () -> Unit = {},
    onCutTranslationButtonClick: (StoreItemCut.Image) -> Unit = {},
) {
    // The Box stacks its children, and BottomButton is declared after the Column, so it draws on
    // top of the scrolling content.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedBase)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DetailHeader(details)
            // The ranking section is shown only when the ranking is non-null and has at least one
            // ranker; null or an empty list skips it.
            details.donorRanking?.takeIf {
                it.rankers.isNotEmpty()
            }?.let {
                DonationRanking(
                    modifier = Modifier.padding(vertical = 16.dp),
                    storeDonorRankings = it,
                    onShareClick = onSharingDonationClick
                )
            }
            if (details.cuts.isNotEmpty()) {
                DetailCuts(details.cuts, onCutTranslationButtonClick)
            }
            InquiryButton(
                onClick = onInquiryButtonClick
            )
            // Adds 120dp of scrollable space after the inquiry button at the end of the column.
            Spacer(Modifier.height(120.dp))
        }

        // Sold-out is checked before item type, so a sold-out Donation item shows "sold_out" on a
        // disabled button, not "donate".
        BottomButton(
            enabled = !details.isSoldOut,
            text = when {
                details.isSoldOut -> LangSet["sold_out"]
                details.itemType == StoreItemType.Event -> LangSet["apply"]
                details.itemType == StoreItemType.Donation -> LangSet["donate"]
                // These four payment or transfer types share the "exchange" label; any type not
                // listed falls through to "buy".
                details.itemType == StoreItemType.Paypal
                        || details.itemType == StoreItemType.Alipay
                        || details.itemType == StoreItemType.SentBiz
                        || details.itemType == StoreItemType.OverseasTransfer -> LangSet["exchange"]

                else -> LangSet["buy"]
            },
            onClick = onPurchaseButtonClick
        )
    }
}

@ThemePreview
@Composable
private fun DetailsPreview() {
    // Seeds LangSet with the inquiry and donate label keys so lookups resolve in the preview.
    LangSet.set(
        mapOf(
            "ask_question" to "문의하기",
            "donate" to "기부하기"
        )
    )
    TorberexTheme {
    }
}
