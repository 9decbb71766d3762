/*
 * Draws a point-purchase screen in Compose. A view model's state flow is collected and, once it is
 * Idle, its products become clickable bordered rows above a guidance box. A progress dialog is
 * laid over the list while a purchase is in progress. Clicks travel up as a lambda and reach the
 * view model as a ClickProduct intent, so these composables keep no state of their own. All
 * visible wording is looked up in LangSet by key, which is why the previews seed LangSet before
 * drawing.
 */
package com.torberex.presentation.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.Images
import com.torberex.presentation.common.ext.toFormattedNumber
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.ProgressDialog
import products.PointProduct
import typography.guideFontSize
import typography.primaryFontSize

@Composable
private fun InAppBillingScreen(
    viewModel: InAppBillingViewModel,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, and each
    // new value recomposes the when below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    state.let { uiState ->
        when (uiState) {
            is ArcadeNavigationTarget.Loading -> {}

            is ArcadeNavigationTarget.Idle -> InAppBillingLoaded(uiState) {
                // The screen only forwards the tapped product, and the view model decides what the
                // purchase does.
                viewModel.processIntent(InAppBillingIntent.ClickProduct(it))
            }
        }
    }
}

/**
 * Stacks the title, one ProductItem per product in list order, and the guidance box in a scrolling
 * column, then the progress dialog when needed.
 */
@Composable
private fun InAppBillingLoaded(uiState: ArcadeNavigationTarget.Idle, onPointProductClick: (PointProduct) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(
            text = LangSet["select_point_to_buy"],
            color = TorberexTheme.colors.text.primary,
            fontSize = primaryFontSize,
        )
        Spacer(modifier = Modifier.size(12.dp))
        // With an empty product list the two 12dp spacers meet, leaving a 24dp gap between the
        // title and the guidance box.
        uiState.products.forEach { product ->
            ProductItem(
                onItemClick = { onPointProductClick.invoke(product) },
                product = product,
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
        PointGuidance()
    }
    // The dialog is emitted after the Column, so it appears over the list while the list stays
    // composed underneath.
    if (uiState.inProgress) {
        ProgressDialog(LangSet["inprogress"])
    }
}

@Composable
private fun PointGuidance(modifier: Modifier = Modifier) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.subtle, RoundedCornerShape(4.dp))
            .padding(16.dp)
    ) {
        // Each of the six refs from createRefs is bound by exactly one constrainAs below.
        val (titleIcon, title, bullet1, desc1, bullet2, desc2) = createRefs()
        Icon(
            painter = painterResource(
                id = Images.drawable.ic_point_guide,
            ),
            contentDescription = null,
            modifier = Modifier.constrainAs(titleIcon) {
                // Linking to both the title's top and bottom centres the icon vertically on the
                // title's line.
                top.linkTo(title.top)
                bottom.linkTo(title.bottom)
                start.linkTo(parent.start)
            },
            tint = Color.Unspecified,
        )
        Text(
            text = LangSet["guide_for_buy_point_app1"],
            color = TorberexTheme.colors.text.primary,
            fontSize = guideFontSize,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                // The title starts 8dp after the icon, so its position depends on the icon's
                // width.
                start.linkTo(titleIcon.end, 8.dp)
            }
        )
        Text(
            text = "\u00b7 ",
            color = TorberexTheme.colors.text.secondary,
            fontSize = guideFontSize,
            modifier = Modifier.constrainAs(bullet1) {
                // The first bullet sits 8dp below the title, and desc1 then aligns its top to this
                // bullet.
                top.linkTo(title.bottom, 8.dp)
                start.linkTo(parent.start)
            }
        )
        Text(
            text = LangSet["guide_for_buy_point_app2"],
            color = TorberexTheme.colors.text.secondary,
            fontSize = guideFontSize,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .constrainAs(desc1) {
                    top.linkTo(bullet1.top)
                    start.linkTo(bullet1.end)
                    end.linkTo(parent.end)
                    // fillToConstraints sizes the paragraph to the space between the bullet's end
                    // and the parent's end, so long text wraps beside the bullet instead of
                    // running under it.
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth()
        )
        Text(
            text = "\u00b7 ",
            color = TorberexTheme.colors.text.secondary,
            fontSize = guideFontSize,
            modifier = Modifier.constrainAs(bullet2) {
                // This bullet follows desc2 rather than the reverse, because desc2's vertical
                // position comes from desc1, whose height changes with wrapping.
                top.linkTo(desc2.top)
                start.linkTo(parent.start)
            }
        )
        Text(
            text = LangSet["guide_for_buy_point_app3"],
            color = TorberexTheme.colors.text.secondary,
            fontSize = guideFontSize,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .constrainAs(desc2) {
                    // Spacing desc2 from desc1's bottom keeps the second paragraph below however
                    // many lines the first one wraps to.
                    top.linkTo(desc1.bottom, 8.dp)
                    start.linkTo(bullet2.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth()
        )
    }
}

@Composable
private fun ProductItem(
    onItemClick: () -> Unit,
    product: PointProduct,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the whole bordered area, padding included, takes the tap.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, TorberexTheme.colors.neutral.outline, RoundedCornerShape(4.dp))
            .clickable { onItemClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(
                id = Images.drawable.ic_point_product,
            ),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        // weight(1f) gives this text all the leftover width, which pushes the name and price text
        // to the row's end; the point count is formatted and then followed by the localized unit
        // label.
        Text(
            text = "${product.points.toFormattedNumber()} ${LangSet["store_point"]}",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            color = TorberexTheme.colors.text.primary,
            fontSize = primaryFontSize,
            fontWeight = FontWeight.Bold,
        )
        // The name and price are joined with a single space, with no currency formatting applied
        // here.
        Text(
            text = "${product.name} ${product.price}",
            color = TorberexTheme.colors.neutral.accent,
            fontSize = primaryFontSize,
            fontWeight = FontWeight.Bold,
        )
    }
}

@Preview
@Composable
fun ProductItemPreview() {
    ProductItem(
        onItemClick = {},
        product = dummyItem,
    )
}


@Preview(showBackground = true, backgroundColor = 0xFFFFFF)
@Composable
fun InAppBillingLoadedPreview() {
    // Only the title key and the unit label are seeded, so the guidance texts show whatever
    // LangSet returns for keys it has not been given.
    LangSet.setAll(
        mapOf(
            "select_point_to_buy" to "\ucda9\uc804\ud560 \uae08\uc561\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694",
            "store_point" to "\ud3ec\uc778\ud2b8"
        )
    )
    // Idle is built from just the product list, so every other field takes its default.
    InAppBillingLoaded(uiState = ArcadeNavigationTarget.Idle(listOf(dummyItem)), onPointProductClick = {})
}

// Sample product shown in the previews.
private val dummyItem = PointProduct(
    0L,
    1000,
    1.0,
    "",
    "",
    "$",
)
