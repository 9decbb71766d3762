/*
 * Renders the detail page of one store item inside StoreItemDetailFragment and wires it to
 * StoreItemDetailViewModel. The screen collects the view model's state to pick a loading, error or
 * loaded layout, and collects its one-shot effects to share, show alerts or navigate. Purchase,
 * sharing and refresh taps go back to the view model as intents, while the inquiry and cut
 * translation taps navigate straight from the fragment. A fragment result listener resumes the
 * purchase flow once identity verification reports success, using whatever detail is loaded at
 * that moment.
 */
package com.torberex.presentation.store.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.BottomButton
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.model.StoreDonorRankings
import com.torberex.presentation.store.model.StoreItemCut
import com.torberex.presentation.store.model.StoreItemDetail

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StoreItemDetailScreen(
    model: StoreItemDetailViewModel = viewModel()
) {
    val context = LocalContext.current
    // findFragment walks up from the hosting view, so this screen must be composed inside
    // StoreItemDetailFragment's view hierarchy; it throws if no fragment is attached to the view.
    val fragment = LocalView.current.findFragment<StoreItemDetailFragment>()
    val uiState by model.state.collectAsStateWithLifecycle()

    // The constant key makes this block start once when the screen enters composition and get
    // cancelled when it leaves. The result listener is registered before the collect below because
    // collect suspends for as long as the effect lives, and nothing placed after it would run. The
    // listener reads uiState through its State delegate, so it sees the state current when the
    // result arrives, not the state at registration.
    LaunchedEffect(true) {
        // Continue to purchase once identity verification has succeeded
        fragment.setFragmentResultListener("IDENTITY_VERIFICATION_RESULT") { key, bundle ->
            if (key == "IDENTITY_VERIFICATION_RESULT" && bundle.getInt("result") == 1) {
                (uiState as? StoreItemDetailState.Loaded)?.let {
                    fragment.navigate(
                        StoreItemDetailFragmentDirections.actionStoreDetailsToStorePurchase(
                            it.detail.asPurchaseBundle()
                        )
                    )
                }
            }
        }

        // Each effect is handled once as it is emitted, unlike uiState, which is re-read on every
        // recomposition.
        model.effect.collect {
            when (it) {
                is StoreItemDetailEffect.Share -> {
                    // it.value is handed unchanged to the share extension on the composable's
                    // context.
                    context.share(it.value)
                }

                is StoreItemDetailEffect.NavigateToStorePurchase -> {
                    // Here the view model supplies the purchase argument itself. The verification
                    // path builds it from the loaded detail with asPurchaseBundle.
                    fragment.navigate(
                        StoreItemDetailFragmentDirections
                            .actionStoreDetailsToStorePurchase(
                                it.value
                            )
                    )
                }

                // Both alerts carry only a title, a message and a single positive button, all
                // looked up in LangSet by key.
                StoreItemDetailEffect.NotEnoughPointsAlert -> {
                    fragment.showAlert(
                        build {
                            setTitle(LangSet["buy_points"])
                            setMessage(LangSet["not_enough_pts"])
                            setPositiveText(LangSet["ok"])
                        }
                    )
                }

                StoreItemDetailEffect.AlreadyParticipatedEventAlert -> {
                    fragment.showAlert(
                        build {
                            setTitle(LangSet["event"])
                            setMessage(LangSet["already_applied"])
                            setPositiveText(LangSet["ok"])
                        }
                    )
                }

                // Opens verification. Its outcome returns through the IDENTITY_VERIFICATION_RESULT
                // listener registered above, which only acts on a result value of 1.
                StoreItemDetailEffect.NavigateToIdentityVerification -> {
                    fragment.navigate(
                        StoreItemDetailFragmentDirections
                            .actionStoreDetailsToIdentityVerification()
                    )
                }
            }
        }
    }

    Column(modifier = Modifier.background(color = TorberexTheme.colors.background.defaultBase)) {
        TorberexTopAppBar(
            title = LangSet["view_deals"],
            navigationIcon = {
                IconButton(
                    onClick = {
                        fragment.navPopBack()
                    }
                ) {
                    Icon(
                        painter = painterResource(id = com.torberex.design.resource.R.drawable.ic_arrow_24dp),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                }
            }
        )
        // The top app bar stays visible in every state. Only the content beneath it switches.
        when (uiState) {
            is StoreItemDetailState.Loading -> {
                LoadingScreen()
            }

            is StoreItemDetailState.Error -> {
                // Retrying dispatches OnRefresh, and the view model decides the next state.
                NetworkErrorScreen {
                    model.dispatch(StoreItemDetailIntent.OnRefresh)
                }
            }

            is StoreItemDetailState.Loaded -> {
                // The explicit cast is needed because Kotlin cannot smart cast a delegated local
                // property, even inside the matching is branch.
                val state = (uiState as StoreItemDetailState.Loaded)
                // Inquiry and cut translation navigate directly with values from the loaded
                // detail, so the view model never sees these taps.
                Details(
                    detail = state.detail,
                    onSharingDonationClick = {
                        model.dispatch(StoreItemDetailIntent.SharingDonationClicked)
                    },
                    onPurchaseButtonClick = {
                        model.dispatch(StoreItemDetailIntent.PurchaseButtonClicked)
                    },
                    onInquiryButtonClick = {
                        fragment.navigate(
                            StoreItemDetailFragmentDirections
                                .actionStoreDetailsToInquiry(state.detail.id)
                        )
                    },
                    onCutTranslationButtonClick = { cut ->
                        fragment.navigate(
                            StoreItemDetailFragmentDirections.actionStoreDetailsToCutTranslation(
                                cut
                            )
                        )
                    }
                )
            }
        }
    }
}

@Composable
private fun Details(
    modifier: Modifier = Modifier,
    detail: StoreItemDetail,
    onSharingDonationClick: () -> Unit = {},
    onPurchaseButtonClick: () -> Unit = {},
    onInquiryButtonClick: () -> Unit = {},
    onCutTranslationButtonClick: (StoreItemCut.Image) -> Unit = {},
) {
    // BottomButton is the later child of the Box, so it is drawn over the scrolling column rather
    // than below it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = TorberexTheme.colors.background.groupedBase
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(
                space = 16.dp
            )
        ) {
            DetailHeader(
                detail = detail
            )
            // The ranking section appears only when donorRanking is non-null and has at least one
            // ranker. An empty ranker list is treated the same as a missing ranking.
            detail.donorRanking?.let {
                if (it.rankers.isNotEmpty()) {
                    DonationRanking(
                        rankings = it,
                        onClick = onSharingDonationClick,
                        modifier = Modifier.padding(vertical = 16.dp)
                    )
                }
            }
            // The cuts section is skipped entirely when there are no cuts.
            if (detail.cuts.isNotEmpty()) {
                DetailCuts(
                    cuts = detail.cuts,
                    onCutTranslationButtonClick = onCutTranslationButtonClick
                )
            }
            InquiryButton(
                onClick = onInquiryButtonClick
            )
            // Fixed 120dp space after the inquiry row at the end of the scrollable content.
            Spacer(modifier = Modifier.height(120.dp))
        }
        // The branches are checked in order, so sold-out wins over the item type. For example, a
        // sold-out Donation item shows sold_out with the button disabled, not donate. Paypal,
        // Alipay, SentBiz and OverseasTransfer share the exchange label, and any type not listed
        // falls through to buy.
        BottomButton(
            text = if (detail.isSoldOut) {
                LangSet["sold_out"]
            } else if (detail.itemType == StoreItemType.Event) {
                LangSet["apply"]
            } else if (detail.itemType == StoreItemType.Donation) {
                LangSet["donate"]
            } else if (detail.itemType == StoreItemType.Paypal ||
                detail.itemType == StoreItemType.Alipay ||
                detail.itemType == StoreItemType.SentBiz ||
                detail.itemType == StoreItemType.OverseasTransfer
            ) {
                LangSet["exchange"]
            } else {
                LangSet["buy"]
            },
            enabled = !detail.isSoldOut,
            onClick = onPurchaseButtonClick
        )
    }
}

@Preview(showBackground = true)
@Composable
fun DetailsPreview() {
    // The preview installs only the two strings the rendered Donation layout needs: the inquiry
    // row label and the donate button label.
    LangSet.set(
        langSet = mapOf(
            "ask_question" to "문의하기",
            "donate" to "기부하기"
        )
    )
    TorberexTheme {
        // The single ranker makes the ranking section visible in the preview, since an empty
        // ranker list would hide it.
        Details(
            detail = StoreItemDetail(
                donorRanking = StoreDonorRankings(
                    title = "test donation",
                    rankers = listOf(
                        StoreDonorRankings.DonorRanking(
                            "",
                            1,
                            "test",
                            10000
                        )
                    )
                ),
                itemType = StoreItemType.Donation
            )
        )
    }
}

@Composable
internal fun InquiryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // clickable is the first modifier, so the tap area covers the whole row including the padding
    // added after it.
    Row(
        modifier = modifier
            .clickable {
                onClick()
            }
            .background(color = TorberexTheme.colors.background.groupedUpperBase)
            .padding(
                horizontal = 16.dp,
                vertical = 24.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(
                id = com.torberex.design.resource.R.drawable.ic_cs_label_on_bg_secondary_24dp
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // weight(1f) gives the label all leftover width, which pushes the trailing arrow to the
        // row's end.
        Text(
            text = LangSet["ask_question"],
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font16
        )
        Icon(
            painter = painterResource(
                id = com.torberex.design.resource.R.drawable.ic_arrow_22dp
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Preview(showBackground = true)
@Composable
fun InquiryButtonPreview() {
    TorberexTheme {
        // Uses the default no-op onClick, so tapping in the preview does nothing.
        InquiryButton()
    }
}
