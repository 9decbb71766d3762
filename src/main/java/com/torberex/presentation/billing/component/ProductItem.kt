/*
 * Draws one point product as a bordered, clickable row with a coloured point icon, the point
 * amount plus a unit label, and the price. The unit label is looked up from LangSet under
 * "store_point", so the preview seeds that key before composing inside TorberexTheme.
 */
package com.torberex.presentation.billing.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.resource.R
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet

@Composable
fun ProductItem(
    product: PointProductEntity,
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit = {}
) {
    // Modifier order matters here: the border sits at the outer edge, clickable covers the whole
    // bordered area, and the 16dp padding is applied inside both, so taps on the padding still
    // fire onItemClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, TorberexTheme.colors.system.grey3, RoundedCornerShape(4.dp))
            .clickable { onItemClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_point_colored),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // weight(1f) gives this text all leftover width, which pushes the price to the row's end;
        // the point count goes through toDecimal first.
        Text(
            text = "${product.point.toDecimal()} ${LangSet.get("store_point")}",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16
        )
        // The price is printed as it stands after the currency sign, with no number formatting.
        Text(
            text = "${product.currencySign} ${product.price}",
            color = TorberexTheme.colors.system.blue,
            style = TorberexTheme.typos.bold.font16
        )
    }
}

@ThemePreview
@Composable
private fun ProductItemPreview() {
    LangSet.set(mapOf("store_point" to "포인트"))
    val dummyItem = PointProductEntity(0L, 1000, 1.0, "", "", "$")
    TorberexTheme {
        ProductItem(product = dummyItem, modifier = Modifier.padding(space16))
    }
}
