/*
 * Renders the point-purchase screen and connects it to InAppBillingViewModel through intents,
 * collected state and one-shot effects. On entering composition the screen dispatches Setup.
 * Whenever the collected state is Loaded with an uninitialized billing manager, it dispatches
 * initialization with the host activity and lifecycle owner. Leaving composition dispatches
 * OnCancelConnection. Product taps go back to the model as ProductItemClicked intents, and
 * completion effects show a toast and publish a point-change event on the app event bus.
 */
package com.torberex.presentation.billing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.toastS
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.presentation.billing.component.PointGuidance
import com.torberex.presentation.billing.component.ProductItem
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.dialog.ProgressDialog

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InAppBillingScreen(
    model: InAppBillingViewModel = hiltViewModel(),
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    onNavPopback: () -> Unit
) {
    val context = LocalContext.current
    // The bus is resolved here but used only inside the effect handler below, to tell other
    // screens that the user's points changed.
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()
    val uiState by model.state.collectAsStateWithLifecycle()

    com.torberex.presentation.common_compose.CollectEffect(model) { effect ->
        when (effect) {
            // A normal purchase finishes by toasting, publishing PointChanged and popping the
            // screen; the already-owned branch below does the same but leaves the user on this
            // screen.
            InAppBillingEffect.Complete -> {
                context.toastS(LangSet["pay_success"])
                eventBus.publishEvent(Event.UserInfo.PointChanged)
                onNavPopback()
            }
            InAppBillingEffect.CompleteConsumeAlreadyOwnedItems -> {
                context.toastS(LangSet["pay_success"])
                eventBus.publishEvent(Event.UserInfo.PointChanged)
            }
        }
    }

    // Keyed on uiState, so this re-runs for every new state; only the isBillingManagerInitialized
    // check keeps initialization from being dispatched again once the model reports it done.
    LaunchedEffect(uiState) {
        when (uiState) {
            is InAppBillingState.Loaded -> {
                // Initialize the billing manager once the state is loaded
                val isInitialized = (uiState as? InAppBillingState.Loaded)?.isBillingManagerInitialized
                if (isInitialized == false) {
                    model.dispatch(InAppBillingIntent.OnInitializeBillingManager(activity, lifecycleOwner))
                }
            }
            else -> {
                // Do nothing, the billing manager will be initialized when the state is loaded
            }
        }
    }

    // A constant key makes this run once each time the screen enters composition, not on
    // recomposition.
    LaunchedEffect(true) { model.dispatch(InAppBillingIntent.Setup) }

    // onDispose fires when the screen leaves composition, including right after onNavPopback in
    // the Complete branch, so the billing connection is cancelled on every exit path.
    DisposableEffect(true) {
        onDispose {
            model.dispatch(InAppBillingIntent.OnCancelConnection)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TorberexTopAppBar(
            titleString = LangSet["buy_points"],
            navigationIcon = { IconButton(onNavPopback, content = ComposableSingletonsInAppBillingScreenKt.lambda1) }
        )
        // While Loading, only the top bar is shown.
        when (uiState) {
            is InAppBillingState.Loading -> {
            }
            is InAppBillingState.Loaded -> {
                // An explicit cast is needed because uiState is a delegated property, which Kotlin
                // cannot smart-cast.
                InAppBillingLoaded(
                    loaded = uiState as InAppBillingState.Loaded,
                    onPointProductClick = {
                        model.dispatch(InAppBillingIntent.ProductItemClicked(it))
                    }
                )
            }
        }
    }
}

@Composable
private fun InAppBillingLoaded(
    modifier: Modifier = Modifier,
    loaded: InAppBillingState.Loaded,
    onPointProductClick: (PointProductEntity) -> Unit,
) {
    // Padding is applied after verticalScroll, so the 16dp inset scrolls with the content instead
    // of staying fixed.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = LangSet["select_point_to_buy"],
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(modifier = Modifier.size(12.dp))
        // Each item's click lambda captures its own product, so the model receives the exact
        // entity that was tapped.
        loaded.pointProductEntities.forEach { product ->
            ProductItem(
                modifier = Modifier.padding(vertical = 4.dp),
                product = product,
                onItemClick = { onPointProductClick(product) }
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
        PointGuidance()
    }
    // The dialog sits outside the scrolling Column, so it covers the screen whatever the scroll
    // position.
    if (loaded.isConsuming) {
        ProgressDialog(LangSet["inprogress"])
    }
}

@ThemePreview
@Composable
private fun InAppBillingLoadedPreview() {
    // This sets LangSet globally with sample strings for the keys read by this layout and its
    // guidance component, so the preview renders text.
    LangSet.set(
        mapOf(
            "select_point_to_buy" to "충전할 금액을 선택해주세요",
            "store_point" to "포인트",
            "guide_for_buy_point_app1" to "충전 포인트 사용안내",
            "guide_for_buy_point_app2" to "충전한 포인트는 집단지성 요청에만 사용 가능합니다.",
            "guide_for_buy_point_app3" to "1:1 전문 번역 요청, 스토어 상품구매 및 캐시아웃에서는 사용 불가 합니다."
        )
    )
    // A single dummy product is enough to show one ProductItem; the other Loaded fields use their
    // defaults.
    val dummyItem = PointProductEntity(0L, 1000, 1.0, "", "", "$")
    TorberexTheme {
        InAppBillingLoaded(
            loaded = InAppBillingState.Loaded(
                pointProductEntities = listOf(dummyItem)
            ),
            onPointProductClick = {}
        )
    }
}
