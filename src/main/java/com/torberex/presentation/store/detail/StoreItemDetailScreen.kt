/*
 * Renders the store item detail page from the view model's state and routes its one-off effects to
 * alerts, sharing and navigation callbacks. The top bar is always shown. Below it, an error view,
 * a loading view or the item details follow the state, and button taps dispatch intents back to
 * the view model. After identity verification, two paths run: the fragment result listener goes
 * straight to purchase using the state at that moment, while the event bus collector asks the view
 * model to refresh.
 */
package com.torberex.presentation.store.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.TorberexIcon
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.R
import com.torberex.presentation.store.component.Details
import com.torberex.presentation.store.model.StoreItemCut
import com.torberex.presentation.store.purchase.model.PurchaseBundle

@Composable
fun StoreItemDetailScreen(
    viewModel: StoreItemDetailViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToIdentityVerification: () -> Unit,
    onNavigateToStorePurchase: (PurchaseBundle) -> Unit,
    onNavigateToCutTranslation: (StoreItemCut.Image) -> Unit,
    onNavigateToInquiry: (Int) -> Unit
) {
    val context = LocalContext.current
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()
    // findFragment throws if this composable's view is not inside a StoreItemDetailFragment, so
    // the screen must be hosted by that fragment.
    val fragment = LocalView.current.findFragment<StoreItemDetailFragment>()
    // Kept as a State object rather than a plain value, so the result listener reads the latest
    // state when the result arrives rather than the state at registration.
    val uiState = viewModel.state.collectAsStateWithLifecycle()

    com.torberex.presentation.common_compose.CollectEffect(viewModel) { effect ->
        when (effect) {
            is StoreItemDetailEffect.Share -> {
                context.share(effect.value)
            }

            // Alert texts come from LangSet keys, and the dialog sets only a positive OK button.
            StoreItemDetailEffect.AlreadyParticipatedEventAlert -> {
                fragment.showAlert(
                    Builder().apply {
                        title = LangSet["event"]
                        message = LangSet["already_applied"]
                        positiveText = LangSet["ok"]
                    }.build(),
                )
            }

            StoreItemDetailEffect.NotEnoughPointsAlert -> {
                fragment.showAlert(
                    Builder().apply {
                        title = LangSet["buy_points"]
                        message = LangSet["not_enough_pts"]
                        positiveText = LangSet["ok"]
                    }.build(),
                )
            }

            StoreItemDetailEffect.NavigateToIdentityVerification -> {
                onNavigateToIdentityVerification()
            }
            is StoreItemDetailEffect.NavigateToStorePurchase -> {
                onNavigateToStorePurchase(effect.value)
            }
        }
    }
    // Keyed on a constant, so it runs once when the screen enters composition and is cancelled
    // when it leaves. The listener is registered before collecting because collect suspends, and
    // code placed after it would not run while events are still being received.
    LaunchedEffect(true) {
        with(fragment) {
            setFragmentResultListener(
                "IDENTITY_VERIFICATION_RESULT",
                IdentityVerificationResultListener(uiState, onNavigateToStorePurchase),
            )
        }
        // Each IdentityVerified event from the bus dispatches a refresh, and other events are
        // ignored.
        eventBus.collect(IdentityVerifiedCollector(viewModel))
    }

    Column(
        modifier = Modifier.background(
            color = TorberexTheme.colors.background.defaultBase,
        ),
    ) {
        TorberexTopAppBar(
            titleString = LangSet["view_deals"],
            navigationIcon = {
                IconButton(
                    onClick = onNavPopback,
                ) {
                    TorberexIcon(
                        resId = R.drawable.icon_normal_arrow_1_left,
                        size = 32.dp,
                        tint = TorberexTheme.colors.label.onBgSecondary,
                    )
                }
            },
        )
        // Reading uiState.value here makes this block recompose when the state changes. Any state
        // other than these three renders nothing below the top bar.
        when (uiState.value) {
            is StoreItemDetailState.Error -> {
                NetworkErrorScreen(
                    onClick = {
                        viewModel.dispatch(StoreItemDetailIntent.OnRefresh)
                    },
                )
            }
            is StoreItemDetailState.Loading -> {
                LoadingScreen()
            }
            is StoreItemDetailState.Loaded -> {
                // The explicit cast is needed because the smart cast from the when check does not
                // carry over to a State getter.
                val state = uiState.value as StoreItemDetailState.Loaded
                // Inquiry navigation uses the item's id from the loaded detail, while cut
                // translation passes the tapped image through unchanged.
                Details(
                    details = state.detail,
                    onSharingDonationClick = {
                        viewModel.dispatch(StoreItemDetailIntent.SharingDonationClicked)
                    },
                    onPurchaseButtonClick = {
                        viewModel.dispatch(StoreItemDetailIntent.PurchaseButtonClicked)
                    },
                    onInquiryButtonClick = {
                        onNavigateToInquiry(state.detail.id)
                    },
                    onCutTranslationButtonClick = {
                        onNavigateToCutTranslation(it)
                    },
                )
            }
            else -> {}
        }
    }
}
