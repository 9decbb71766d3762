/*
 * Renders one purchased store item as a clickable history row: a cropped product thumbnail, a text
 * block from ItemContent and a trailing arrow icon. The preview below fills LangSet with sample
 * labels before drawing the row inside TorberexTheme.
 */
package com.torberex.presentation.store.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.StorePurchasedItem

@Composable
fun StoreOrderHistoryItem(
    modifier: Modifier = Modifier,
    item: StorePurchasedItem,
    onClick: () -> Unit = {}
) {
    // Background and clickable come before padding, so the 16dp inset is inside both the colored
    // area and the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail is cropped to fill a fixed 90dp square, and a null description keeps it
        // out of accessibility output.
        AsyncImage(
            model = item.product.thumbnail,
            contentDescription = null,
            modifier = Modifier.size(90.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text whatever width is left after the image, spacers and icon are
        // measured.
        ItemContent(
            modifier = Modifier.weight(1f),
            item = item
        )
        Spacer(Modifier.width(16.dp))
        Icon(
            painter = painterResource(R.drawable.ic_arrow_22dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Renders one preview for each sample item supplied by SampleStoreOrderProvider.
 */
@ThemePreview
@Composable
private fun StoreOrderHistoryItemPreview(
    @PreviewParameter(SampleStoreOrderProvider::class)
    item: StorePurchasedItem
) {
    // Fills LangSet with label text for these keys, so lookups by them have something to show in
    // the preview.
    LangSet.set(
        mapOf(
            "option" to "옵션",
            "quantity" to "수량",
            "status" to "상태",
            "total" to "합계",
            "paypal_review" to "처리중"
        )
    )

    TorberexTheme {
        StoreOrderHistoryItem(
            item = item
        )
    }
}
