/*
 * Renders the store purchase screen for one item, picking loading, loaded or error content from
 * the view model's state flow. Three remembered input state holders keep what the user types. Both
 * the content and the effect handlers read and write these holders, so one-shot effects can fill,
 * reset or overwrite form fields directly without a new state. User actions reach the view model
 * as intents through small listener objects. Results from the identity check and the country
 * selector screens come back through fragment result listeners. While an overseas withdraw item or
 * an Alipay item is loaded, the window's soft input mode is switched, and it is restored when the
 * composable leaves.
 */
package com.torberex.presentation.store.purchase

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.activity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.Builder
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.FromType
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.R
import com.torberex.presentation.store.model.OverseasOrderInfo
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import com.torberex.presentation.store.purchase.ui.InputStateHolder
import com.torberex.presentation.store.purchase.ui.OverseasItemPurchaseSection
import com.torberex.presentation.store.purchase.ui.StorePurchaseContent
import com.torberex.presentation.store.purchase.ui.rememberInputStateHolder
import com.torberex.presentation.store.purchase.ui.rememberMediaryBankInfoInputStateHolder
import com.torberex.presentation.store.purchase.ui.rememberOverseasInputStateHolder

/**
 * Navigation is left entirely to the caller's lambdas, while dialogs are shown on the hosting
 * fragment found from the current view.
 */
@Composable
fun StorePurchaseScreen(
    viewModel: StorePurchaseViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavBackToStore: () -> Unit,
    onNavigateToNiceCheck: (NiceCheckPurpose) -> Unit,
    onNavigateToDonationThanks: (username: String, title: String, amount: Int) -> Unit,
    onNavigateToStoreHistory: () -> Unit,
    onNavigateToUserCountrySelector: (FromType, selectedUserCountryId: Int) -> Unit,
    onNavigateToAccountCountrySelector: (FromType, selectedAccountCountryId: Int) -> Unit
) {
    // The view must be hosted inside a StorePurchaseFragment, because findFragment throws if no
    // fragment owns it; the fragment is needed for dialogs, result listeners and the window.
    val fragment = LocalView.current.findFragment<StorePurchaseFragment>()
    val context = LocalContext.current
    // These holders are remembered, so typed values survive recomposition; they are not stored in
    // the view model state.
    val overseasUserInputStateHolder = rememberOverseasInputStateHolder()
    val userInputStateHolder = rememberInputStateHolder()
    val mediaryBankInfoInputStateHolder = rememberMediaryBankInfoInputStateHolder()
    // Collection pauses while the lifecycle is below STARTED, so effects and state are not applied
    // to a stopped screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // This runs on every recomposition that sees such a state, and nothing switches it back until
    // dispose, so the mode stays for the rest of the screen's life even if the state changes
    // later.
    if (state is StorePurchaseState.Loaded && ((state as StorePurchaseState.Loaded).isOverseasWithdrawItem || (state as StorePurchaseState.Loaded).itemInfo.itemType == StoreItemType.Alipay)) {
        // 키보드 안붙게 처리
        fragment.requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_NOTHING)
    }

    CollectEffect(viewModel = viewModel) { effect ->
        when (effect) {
            is StorePurchaseEffect.NavigateToNiceCheck -> {
                // The verification result comes back later through the NICE_CHECK_RESULT listener
                // registered below, not through this call.
                onNavigateToNiceCheck(effect.value)
            }
            is StorePurchaseEffect.ShowPurchaseDialog -> {
                // The yes button sends the effect's input back as PurchaseConfirmClicked. Choosing
                // no only closes the dialog.
                fragment.showAlert(
                    build {
                        message = effect.message
                        positiveText = LangSet["yes"]
                        negativeText = LangSet["no"]
                        positiveClicked = DialogButtonClickListener {
                            // The input and bank info sent here are the ones captured in the
                            // effect when the dialog opened, so edits made while it is visible are
                            // not included.
                            viewModel.dispatch(
                                StorePurchaseIntent.PurchaseConfirmClicked(effect.input, effect.mediaryBankInfo)
                            )
                        }
                    }
                )
            }
            is StorePurchaseEffect.NavigateToDonationThanks -> {
                onNavigateToDonationThanks(effect.userName, effect.productName, effect.donatedPoint)
            }
            // This dialog has only a positive button; confirming hides the keyboard first so it
            // does not stay open over the previous screen, then leaves through a back press.
            StorePurchaseEffect.ShowEventApplied -> {
                fragment.showAlert(build {
                    message = LangSet["applied_to_event"]
                    positiveText = LangSet["ok"]
                    positiveClicked = DialogButtonClickListener {
                        fragment.hideKeyboard()
                        fragment.requireActivity().onBackPressed()
                    }
                })
            }
            is StorePurchaseEffect.ShowPurchaseSuccess -> {
                // Because cancelable is false, the user must choose: ok opens the order history,
                // cancel returns to the store.
                fragment.showAlert(build {
                    message = LangSet["show_order"]
                    positiveText = LangSet["ok"]
                    negativeText = LangSet["cancel"]
                    positiveClicked = DialogButtonClickListener {
                        onNavigateToStoreHistory()
                    }
                    negativeClicked = DialogButtonClickListener {
                        fragment.hideKeyboard()
                        onNavBackToStore()
                    }
                    cancelable = false
                })
            }
            is StorePurchaseEffect.RestoreLatestOrderInfo -> {
                // The latest order is written straight into the on-screen holders, replacing
                // whatever the user had typed.
                loadLatestOrderInfo(
                    overseasUserInputStateHolder,
                    mediaryBankInfoInputStateHolder,
                    effect.value
                )
            }

            is StorePurchaseEffect.ResetOrderInfo -> {
                // The overseas fields are cleared and then the email from the effect is put back,
                // so a reset keeps the email prefilled.
                overseasUserInputStateHolder.run {
                    clear()
                    email = effect.value
                }

                mediaryBankInfoInputStateHolder.run {
                    clear()
                }
                fragment.hideKeyboard()
            }
            is StorePurchaseEffect.UpdateIdentifiedInfo -> {
                // The verified name and phone number overwrite the domestic holder's fields,
                // typically after the identity check result has been handled.
                userInputStateHolder.run {
                    name = effect.identifiedUsername
                    phoneNumber = effect.identifiedPhoneNumber
                }
            }
        }
    }

    // Key true makes this run once when the composable enters composition. Registering again for
    // the same request key replaces the earlier listener, so returning to this screen does not
    // stack listeners. The keys must match the ones the other screens set their results under.
    LaunchedEffect(key1 = true) {
        fragment.setFragmentResultListener(
            "NICE_CHECK_RESULT",
            StorePurchaseScreenResultListener(viewModel, fragment)
        )

        // userinfo country selector
        fragment.setFragmentResultListener(
            "USERINFO_COUNTRY_SELECT_KEY",
            StorePurchaseScreenCountrySelected(viewModel)
        )

        // account country selector
        fragment.setFragmentResultListener(
            "ACCOUNTINFO_COUNTRY_SELECT_KEY",
            StorePurchaseScreenAccountCountrySelected(viewModel)
        )
    }

    // The resize mode is put back on the way out so other screens get normal keyboard resizing;
    // the activity may already be gone, hence the safe calls.
    DisposableEffect(Unit) {
        onDispose {
            fragment.activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    FltScaffold(
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(
                        id = R.drawable.fitt_ic_nav_back
                    ),
                    contentDescription = "Store nav back",
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        content = {
            when (val state = state) {
                is StorePurchaseState.Loading -> {
                    LoadingScreen()
                }
                is StorePurchaseState.Loaded -> {
                    // The scaffold's inner padding keeps the content clear of the top bar and the
                    // bottom purchase area.
                    val contentWithPurchaseBtnModifier = Modifier
                        .padding(it)

                    StorePurchaseContent(
                        modifier = contentWithPurchaseBtnModifier,
                        state = state,
                        isRtl = context.activity?.isLayoutRtl() ?: false,
                        inputStateHolder = userInputStateHolder,
                        overseasInputStateHolder = overseasUserInputStateHolder,
                        mediaryBankStateHolder = mediaryBankInfoInputStateHolder,
                        onShowNotEnoughToast = ShowNotEnoughPointsToast(fragment),
                        onItemOptionClick = OptionSelectedListener(viewModel),
                        onClickResetOrderInfo = OnClickResetOrderInfoClick(viewModel),
                        onClickLoadLatestOrderInfo = OnClickLoadLatestOrderInfoClick(viewModel),
                        navigateToUserCountrySelector = NavigateToShippingCountrySelector(
                            onNavigateToUserCountrySelector,
                            state
                        ),
                        navigateToAccountCountrySelector = NavigateToAccountCountrySelector(
                            onNavigateToAccountCountrySelector,
                            state
                        ),
                        onClickIdentityVerification = IdentityVerificationClick(viewModel),
                        onClickSearchAccount = SearchAccountClick(viewModel, userInputStateHolder),
                        onClickBankSelect = BankSelectedAction(viewModel),
                        onSelectQuantity = QuantitySelectedListener(viewModel, state)
                    )

                }
                is StorePurchaseState.Error -> {
                    // Retrying goes through OnRefreshClick, which dispatches to the view model;
                    // this screen keeps no retry state of its own.
                    NetworkErrorScreen(
                        onClick = OnRefreshClick(viewModel)
                    )
                }
                else -> {}
            }
        },
        bottomBar = {
            when (val state = state) {
                is StorePurchaseState.Loaded -> {
                    state.run {
                        // Overseas withdraw items get their own bottom section with the invoice
                        // agreement toggle and its validation. Every other item gets one
                        // full-width purchase button.
                        if (isOverseasWithdrawItem) {
                            OverseasItemPurchaseSection(
                                purchaseText = buttonText,
                                purchaseQuantity = purchaseInfo.quantity,
                                isAgreeToInvoice = mediaryBankAccountInfo.isAgreeToInvoice,
                                hasPurchasedTried = hasPurchaseTried,
                                overseasInputState = overseasUserInputStateHolder,
                                mediaryInputState = mediaryBankInfoInputStateHolder,
                                onToggleAgree = {
                                    viewModel.dispatch(StorePurchaseIntent.OnToggleAgreeToInvoice)
                                },
                                onPurchaseClick = OverseasPurchaseClickListener(viewModel),
                            )
                        } else {
                            Column(
                                modifier = Modifier.background(
                                    color = TorberexTheme.colors.background.groupedUpperBase
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                FltFilledButton(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    size = ButtonSize.L,
                                    enabled = purchaseInfo.quantity > 0 ||
                                        overseasUserInputStateHolder.isEveryOverseasUserInputValid() ||
                                        !hasPurchaseTried
                                    ,onClick = PurchaseButtonClickAction(viewModel, userInputStateHolder)
                                ) {
                                    Text(text = buttonText, style = TorberexTheme.typos.regular.font16)
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }
        },
        title = LangSet["buy"],
        containerColor = TorberexTheme.colors.background.groupedBase,
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase
    )
}

/**
 * Copies a saved overseas order into the form holders: every personal, address and bank field is
 * overwritten, and the intermediary banks are placed by how many were saved.
 */
internal fun loadLatestOrderInfo(
    overseasInputStateHolder: InputStateHolder.OverseasUserInputStateHolder,
    mediaryBankInputStateHolder: InputStateHolder.MediaryBankInfoInputStateHolder,
    latestOrderInfo: OverseasOrderInfo
) {
    overseasInputStateHolder.run {
        firstName = latestOrderInfo.firstName
        middleName = latestOrderInfo.middleName
        lastName = latestOrderInfo.lastName
        detailAddress = latestOrderInfo.address
        city = latestOrderInfo.city
        region = latestOrderInfo.region
        zip = latestOrderInfo.zip
        phoneNumber = latestOrderInfo.phone
        email = latestOrderInfo.email
        swiftCode = latestOrderInfo.swiftCode
        bankAccount = latestOrderInfo.accountNumber
        bankName = latestOrderInfo.bankName
        bankAddress = latestOrderInfo.bankAddress
    }

    // The label lets the nested lambda refer to the holder explicitly as this@stateHolder while it
    // names the list it.
    mediaryBankInputStateHolder.run stateHolder@{
        latestOrderInfo.mediarybankInfoEntities.let { it ->
            if (it.isNotEmpty()) {
                // Only one or two entries are handled; an empty list or three or more entries
                // write nothing, so the holder keeps its previous bank values.
                when (it.size) {
                    // With one entry, only the primary bank is filled and any existing secondary
                    // bank values are left as they were.
                    1 -> {
                        this@stateHolder.primaryBankName = it[0].bankName
                        this@stateHolder.primaryBankSwiftCode = it[0].swiftCode
                    }
                    // With two entries, index 0 fills the primary bank and index 1 the secondary
                    // bank.
                    2 -> {
                        this@stateHolder.primaryBankName = it[0].bankName
                        this@stateHolder.primaryBankSwiftCode = it[0].swiftCode
                        this@stateHolder.secondaryBankName = it[1].bankName
                        this@stateHolder.secondaryBankSwiftCode = it[1].swiftCode
                    }
                }
            }
        }
    }
}
