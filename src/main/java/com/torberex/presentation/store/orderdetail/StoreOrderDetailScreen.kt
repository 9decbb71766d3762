/*
 * Renders the store order detail screen: a top bar with a back button, then a body picked from the
 * view model's state, which is a loading indicator, the loaded detail, or a network error with
 * retry. One-shot effects from the view model are collected separately. Item navigation goes to
 * the caller's callback, and the cannot-purchase alert is shown through the hosting fragment. User
 * actions go back to the view model as dispatched intents (product tap, refresh). The loaded body
 * stacks product, payment, optional seller and customer sections in one scrolling column.
 */
package com.torberex.presentation.store.orderdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.R
import com.torberex.presentation.store.component.ProductInfo
import com.torberex.presentation.store.model.StoreOrderDetail
import com.torberex.presentation.store.model.mockStoreOrderDetail
import com.torberex.presentation.store.orderdetail.component.CustomerInfo
import com.torberex.presentation.store.orderdetail.component.PurchaseInfo
import com.torberex.presentation.store.orderdetail.component.SellerInfo
import com.torberex.presentation.store.orderdetail.component.TitledContent

@Composable
fun StoreOrderDetailScreen(
    model: StoreOrderDetailViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToStoreDetails: (Int) -> Unit,
) {
    val context = LocalView.current
    // findFragment walks up from the current view and throws when no fragment hosts it, so this
    // screen only works inside a StoreOrderDetailFragment. The preview below renders
    // StoreOrderDetailLoaded instead, which needs no fragment.
    val fragment = context.findFragment<StoreOrderDetailFragment>()

    // Effects are one-shot events handled here, apart from the state-driven UI below, so
    // navigation and dialogs fire once per emission rather than on every recomposition.
    CollectEffect(viewModel = model) {
        when (it) {
            is StoreOrderDetailEffect.NavigateToStoreItemDetail -> {
                // The Int carried by the effect is handed unchanged to the caller, which owns the
                // actual navigation.
                onNavigateToStoreDetails(it.value)
            }
            StoreOrderDetailEffect.ShowCannotPurchaseDialog -> {
                // The alert needs the fragment as its host, which is why the fragment is looked up
                // above instead of using only the view.
                fragment.showAlert(
                    Builder().apply {
                        message = LangSet["str_myorder_noPurchase_alrt"]
                        positiveText = LangSet["ok"]
                    }.build()
                )
            }
        }
    }

    Column {
        TorberexTopAppBar(
            titleString = LangSet["view_deals"],
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(32.dp),
                        painter = painterResource(id = R.drawable.ic_navigate_back),
                        contentDescription = "back button",
                        tint = TorberexTheme.colors.label.onBgPrimary
                    )
                }
            }
        )
        // Collection pauses while the lifecycle is below STARTED, and each new state recomposes
        // the when-branch below.
        val state = model.state.collectAsStateWithLifecycle().value
        when (state) {
            is StoreOrderDetailState.Loading -> LoadingScreen()
            is StoreOrderDetailState.Loaded -> StoreOrderDetailLoaded(
                detail = state.detail,
                onProductInfoClick = {
                    model.dispatch(StoreOrderDetailIntent.OnClickProductInfo)
                }
            )

            is StoreOrderDetailState.Error -> NetworkErrorScreen {
                // Retry does not reload directly; it sends OnRefresh and relies on the view model
                // to emit new states.
                model.dispatch(StoreOrderDetailIntent.OnRefresh)
            }
        }
    }
}

@Composable
private fun StoreOrderDetailLoaded(
    modifier: Modifier = Modifier,
    detail: StoreOrderDetail,
    onProductInfoClick: () -> Unit = {},
) {
    // The whole body scrolls as one unit, with 16dp between sections; a section that is left out
    // adds no gap.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.groupedBase)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The click is attached through the modifier, and showNextIcon marks the row as tappable;
        // a tap becomes OnClickProductInfo.
        ProductInfo(
            thumbnail = detail.product.thumbnail,
            name = detail.product.title,
            modifier = Modifier
                .clickable { onProductInfoClick() },
            showNextIcon = true
        )
        TitledContent(title = LangSet["pay_info"]) {
            PurchaseInfo(details = detail)
        }
        if (!detail.product.tel.isBlank()
            || !detail.product.address.isBlank()
            || !detail.product.email.isBlank()
        ) {
            TitledContent(title = LangSet["seller_info"]) {
                SellerInfo(
                    userPhone = detail.product.tel,
                    userAddress = detail.product.address,
                    userEmail = detail.product.email
                )
            }
        }

        TitledContent(title = LangSet["cust_info"]) {
            CustomerInfo(details = detail)
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun StoreOrderDetailLoadedPreview() {
    // Seeds the string table with the keys the sections look up, so the preview shows readable
    // labels. It runs on every composition of the preview.
    LangSet.set(mapOf(
        "pay_info" to "결제 생세 정보",
        "seller_info" to "판매자 정보",
        "cust_info" to "고객 정보",
        "order_num" to "주문 번호",
        "date_purchase" to "구매 일자",
        "option" to "옵션",
        "quantity" to "수량",
        "price" to "금액",
        "email" to "이메일",
        "name" to "이름",
        "tel" to "전화 번호"
    ))
    // Uses fixed mock detail data, so no view model or network is involved.
    StoreOrderDetailLoaded(detail = mockStoreOrderDetail)
}
