/*
 * Renders the purchase form for a store item and wires it to StorePurchaseViewModel and its
 * hosting StorePurchaseFragment. StorePurchaseScreen collects the view model's state, registers
 * fragment result listeners and routes one-off effects to a collector before it hands a Loaded
 * state to StorePurchaseContent. The content picks one of three form layouts: overseas withdraw,
 * Alipay, or the other item types, where KoreanBank also gets bank, tax and guide sections. The
 * three input state holders are created once in StorePurchaseScreen and passed to the bottom bar,
 * the content and the effect collector, so all of them read and write the same field values.
 * loadLatestOrderInfo copies a previous overseas order into those holders.
 */
package com.torberex.presentation.store.purchase

import android.view.WindowManager
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.component.ScrollableTabs
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.common_compose.dialog.TextSelectionBottomSheet
import com.torberex.presentation.store.component.ProductInfo
import com.torberex.presentation.store.model.OverseasOrderInfo
import com.torberex.presentation.store.purchase.model.PurchaseBundle
import com.torberex.presentation.store.purchase.ui.AlipayCustomerInfoSection
import com.torberex.presentation.store.purchase.ui.BankAccountSection
import com.torberex.presentation.store.purchase.ui.CustomerInfoSection
import com.torberex.presentation.store.purchase.ui.InputStateHolder
import com.torberex.presentation.store.purchase.ui.MediaryBankInfoSection
import com.torberex.presentation.store.purchase.ui.OverseasBankAccountSection
import com.torberex.presentation.store.purchase.ui.OverseasCustomerInfoSection
import com.torberex.presentation.store.purchase.ui.OverseasItemPurchaseSection
import com.torberex.presentation.store.purchase.ui.PurchaseDetailSection
import com.torberex.presentation.store.purchase.ui.SocialSecurityNumberGuide
import com.torberex.presentation.store.purchase.ui.TaxInfoSection
import com.torberex.presentation.store.purchase.ui.rememberInputStateHolder
import com.torberex.presentation.store.purchase.ui.rememberMediaryBankInfoInputStateHolder
import com.torberex.presentation.store.purchase.ui.rememberOverseasInputStateHolder
import kotlinx.coroutines.launch

/**
 * Tab position of the first overseas tab. Choosing it resets the order info, and choosing any
 * other tab loads the latest saved order.
 */
private const val INDEX_NEW_ITEM = 0

@Composable
internal fun StorePurchaseScreen(
    model: StorePurchaseViewModel = viewModel()
) {
    // The composable must be hosted in a StorePurchaseFragment's view, because findFragment throws
    // when no such fragment owns it. The fragment supplies navigation, toasts, the activity window
    // and the result listeners used below.
    val fragment = LocalView.current.findFragment<StorePurchaseFragment>()
    // All three holders are remembered at screen level rather than inside StorePurchaseContent, so
    // the bottom bar's validation and the effect collector see the values the user typed.
    val overseasInputStateHolder = rememberOverseasInputStateHolder()
    val inputStateHolder = rememberInputStateHolder()
    val mediaryBankInputStateHolder = rememberMediaryBankInfoInputStateHolder()
    // The state is collected only while the lifecycle is at least STARTED. Every branch below
    // reads it through a Loaded check or a smart cast.
    val uiState by model.state.collectAsStateWithLifecycle()

    if (uiState is StorePurchaseState.Loaded) {
        val loaded = uiState as StorePurchaseState.Loaded
        // These forms must not resize the window while the keyboard is shown
        if (loaded.isOverseasWithdrawItem || loaded.itemInfo.itemType == StoreItemType.Alipay) {
            // Because the window no longer shrinks, the forms rely on imePadding and the tall
            // trailing Spacer in StorePurchaseContent to let fields scroll above the keyboard.
            fragment.requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    // The key never changes, so this block runs once for as long as the screen stays in
    // composition. The listeners are registered before collect because collect suspends until the
    // effect is cancelled, and any code placed after it would never run.
    LaunchedEffect(true) {
        // Each result key has to match the key used by whichever screen sends the result back, or
        // the bundle is never delivered.
        fragment.setFragmentResultListener("NICE_CHECK_RESULT") { _, bundle ->
            fragment.onNiceCheckResult(model, bundle)
        }
        fragment.setFragmentResultListener("USERINFO_COUNTRY_SELECT_KEY") { _, bundle ->
            model.onUserCountrySelected(bundle)
        }
        fragment.setFragmentResultListener("ACCOUNTINFO_COUNTRY_SELECT_KEY") { _, bundle ->
            model.onAccountCountrySelected(bundle)
        }

        // Effects are one-off events, unlike state. The collector gets the input holders so that
        // effects can write directly into the form fields.
        model.effect.collect(
            storePurchaseEffectCollector(
                fragment = fragment,
                overseasInputStateHolder = overseasInputStateHolder,
                inputStateHolder = inputStateHolder,
                model = model,
                mediaryBankInputStateHolder = mediaryBankInputStateHolder
            )
        )
    }

    // onDispose runs when this screen leaves composition, which lets the fragment release anything
    // tied to the purchase flow.
    DisposableEffect(Unit) {
        onDispose {
            fragment.onDisposeStorePurchase()
        }
    }

    val groupedBackground = TorberexTheme.colors.background.groupedBase
    val upperGroupedBackground = TorberexTheme.colors.background.groupedUpperBase

    Scaffold(
        topBar = {
            TorberexTopAppBar(
                title = LangSet["buy"],
                leadingComponent = {
                    fragment.TorberexTopAppBarContent()
                }
            )
        },
        bottomBar = {
            (uiState as? StorePurchaseState.Loaded)?.also { loaded ->
                if (loaded.isOverseasWithdrawItem) {
                    // Overseas withdraw items use a dedicated bottom section that takes both the
                    // overseas and the intermediary bank holders, so it can validate those fields
                    // itself before calling onPurchaseClick.
                    OverseasItemPurchaseSection(
                        overseasInputStateHolder = overseasInputStateHolder,
                        mediaryBankInfoInputStateHolder = mediaryBankInputStateHolder,
                        buttonText = loaded.buttonText,
                        quantity = loaded.purchaseInfo.quantity,
                        isAgreeToInvoice = loaded.mediaryBankAccountInfo.isAgreeToInvoice,
                        hasPurchaseTried = loaded.hasPurchaseTried,
                        onClick = model::onPurchaseClick,
                        onAgreeToInvoiceClick = model::onQuantityChange
                    )
                } else {
                    Column(modifier = Modifier.background(TorberexTheme.colors.background.groupedUpperBase)) {
                        // The button is enabled when any one of three things holds: the quantity
                        // is above zero, every overseas input is valid, or no purchase has been
                        // tried yet. For example, with quantity 0 and nothing tried it is enabled;
                        // after a failed try with quantity 0 and invalid overseas input it is
                        // disabled.
                        FltFilledButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            onClick = { model.onPurchaseClick(inputStateHolder) },
                            size = ButtonSize.L,
                            enabled = (loaded.purchaseInfo.quantity > 0)
                                    || overseasInputStateHolder.isEveryOverseasUserInputValid()
                                    || !loaded.hasPurchaseTried
                        ) {
                            Text(text = loaded.buttonText)
                        }
                    }
                }
            }
        },
        containerColor = upperGroupedBackground,
        contentColor = groupedBackground
    ) { innerPadding ->

        when (val state = uiState) {
            is StorePurchaseState.Loading -> LoadingScreen()
            is StorePurchaseState.Loaded -> StorePurchaseContent(
                modifier = Modifier.padding(innerPadding),
                loaded = state,
                isRtl = fragment.isLayoutRtl,
                inputStateHolder = inputStateHolder,
                overseasInputStateHolder = overseasInputStateHolder,
                mediaryBankInputStateHolder = mediaryBankInputStateHolder,
                onShowNotEnoughToast = { fragment.showNotEnoughToast() },
                onItemOptionClick = { model.onItemOptionClick(it) },
                onClickResetOrderInfo = { model.onClickResetOrderInfo() },
                onClickLoadLatestOrderInfo = { model.onClickLoadLatestOrderInfo() },
                navigateToUserCountrySelector = { fragment.navigateToUserCountrySelector(state) },
                navigateToAccountCountrySelector = { fragment.navigateToAccountCountrySelector(state) },
                onClickIdentityVerification = { model.onClickIdentityVerification() },
                onClickBankSelect = model::onClickBankSelect,
                onClickSearchAccount = { model.onClickSearchAccount(inputStateHolder) },
                onSelectQuantity = { index ->
                    model.onSelectQuantity(state.purchaseInfo.selectableQuantities[index])
                }
            )

            is StorePurchaseState.Error -> NetworkErrorScreen {
                // The retry is left to the view model, which is expected to move the state back
                // through Loading.
                model.retry()
            }

            else -> Unit
        }
    }
}

/**
 * Both opt-ins are needed because the modal sheet state and the pager state come from experimental
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun StorePurchaseContent(
    modifier: Modifier = Modifier,
    loaded: StorePurchaseState.Loaded,
    isRtl: Boolean,
    inputStateHolder: InputStateHolder.UserInputStateHolder = rememberInputStateHolder(),
    overseasInputStateHolder: InputStateHolder.OverseasUserInputStateHolder = rememberOverseasInputStateHolder(),
    mediaryBankInputStateHolder: InputStateHolder.MediaryBankInfoInputStateHolder = rememberMediaryBankInfoInputStateHolder(),
    onShowNotEnoughToast: () -> Unit = {},
    onItemOptionClick: (Int) -> Unit = {},
    onClickResetOrderInfo: () -> Unit = {},
    onClickLoadLatestOrderInfo: () -> Unit = {},
    navigateToUserCountrySelector: () -> Unit = {},
    navigateToAccountCountrySelector: () -> Unit = {},
    onClickIdentityVerification: () -> Unit = {},
    onClickSearchAccount: () -> Unit = {},
    onClickBankSelect: (Int) -> Unit = {},
    onSelectQuantity: (Int) -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Skipping the partially expanded state makes the sheet open straight to full height.
        val bankSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The open flag is saveable, so an open bank sheet reappears after a configuration change.
        // It starts from the sheet's current visibility, which is hidden for a freshly remembered
        // sheet.
        var isBankSheetOpen by rememberSaveable {
            mutableStateOf(bankSheetState.isVisible)
        }

        val quantitySheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        var isQuantitySheetOpen by rememberSaveable {
            mutableStateOf(quantitySheetState.isVisible)
        }

        // The list has exactly two entries, so the pager below has two pages and INDEX_NEW_ITEM
        // names the first one.
        val tabInfoList = listOf(
            LangSet["str_abroad_newtab_ttl"],
            LangSet["str_abroad_recenttab_ttl"]
        )
        // The page count is a lambda, so the pager reads it from the list size, which is 2.
        val tabPagerState = rememberPagerState(initialPage = 0) { tabInfoList.size }
        // The selected tab is tracked separately from the pager page, so the tab highlight changes
        // right away while the page animation is still running.
        var tabIndex by rememberSaveable { mutableIntStateOf(0) }
        val coroutineScope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedBase)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ProductInfo(
                thumbnail = loaded.itemInfo.thumbnail,
                title = loaded.itemInfo.productName
            )

            // The price in points is converted with toPoint before display. Quantity and option
            // taps are handled here or forwarded to the screen's callbacks.
            PurchaseDetailSection(
                itemType = loaded.itemInfo.itemType,
                price = loaded.itemInfo.priceByPoint.toPoint(),
                info = loaded.purchaseInfo,
                onPurchaseQuantityClick = {
                    if (loaded.purchaseInfo.selectableQuantities.isEmpty()) {
                        // With no selectable quantities, a toast is shown instead of an empty
                        // quantity sheet.
                        onShowNotEnoughToast()
                    } else {
                        isQuantitySheetOpen = true
                    }
                },
                onItemOptionClick = onItemOptionClick
            )

            if (loaded.isOverseasWithdrawItem) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The New and Recent tabs appear only when the view model reports a previous
                    // order. Without one, the form shows only blank entry.
                    if (loaded.hasLatestOrderInfo) {
                        ScrollableTabs(
                            modifier = Modifier.fillMaxWidth(),
                            pagerState = tabPagerState,
                            selectedTabIndex = tabIndex,
                            itemList = tabInfoList,
                            itemContent = { index, item ->
                                Tab(
                                    selected = tabIndex == index,
                                    onClick = {
                                        coroutineScope.launch {
                                            // The scroll runs in a coroutine because
                                            // animateScrollToPage suspends. tabIndex and the
                                            // callbacks run right away without waiting for the
                                            // animation to finish.
                                            tabPagerState.animateScrollToPage(index)
                                        }
                                        tabIndex = index
                                        if (index == INDEX_NEW_ITEM) {
                                            onClickResetOrderInfo()
                                        } else {
                                            onClickLoadLatestOrderInfo()
                                        }
                                    },
                                    text = {
                                        Text(item)
                                    }
                                )
                            }
                        )

                        FltDivider(color = TorberexTheme.colors.system.grey3)
                    }

                    // When no shipping country is chosen, a placeholder label is shown and the
                    // calling code is an empty string instead of null.
                    OverseasCustomerInfoSection(
                        overseasInputStateHolder = overseasInputStateHolder,
                        hasPurchaseTried = loaded.hasPurchaseTried,
                        userCountry = loaded.customerInfo.shippingCountryInfo?.countryName
                            ?: LangSet["str_abroad_country_stt"],
                        name = loaded.customerInfo.userEmail,
                        callingCode = loaded.customerInfo.shippingCountryInfo?.callingCode?.toString().orEmpty(),
                        onClickShippingCountry = navigateToUserCountrySelector,
                    )
                }

                // The account country falls back to the same placeholder label as the shipping
                // country when none is chosen.
                OverseasBankAccountSection(
                    overseasInputStateHolder = overseasInputStateHolder,
                    hasPurchaseTried = loaded.hasPurchaseTried,
                    accountCountryName = loaded.bankAccountInfo.accountCountryInfo?.countryName
                        ?: LangSet["str_abroad_country_stt"],
                    onClickAccountCountry = navigateToAccountCountrySelector,
                )

                // imePadding applies only to this last section, so it is lifted above the keyboard
                // while the window itself does not resize.
                MediaryBankInfoSection(
                    modifier = Modifier.imePadding(),
                    mediaryBankInfoInputStateHolder = mediaryBankInputStateHolder,
                    hasPurchaseTried = loaded.hasPurchaseTried
                )

                val configuration = LocalConfiguration.current
                // This adds trailing space equal to 20% of screen height; on an 800dp screen it is
                // 160dp. That room lets the last fields scroll above the keyboard.
                Spacer(
                    modifier = Modifier.size((configuration.screenHeightDp * 0.2).dp)
                )
            } else {
                if (loaded.itemInfo.itemType == StoreItemType.Alipay) {
                    // Alipay uses its own customer section, backed by the domestic
                    // inputStateHolder rather than the overseas one.
                    AlipayCustomerInfoSection(
                        hasPurchaseTried = loaded.hasPurchaseTried,
                        customerInfo = loaded.customerInfo,
                        info = inputStateHolder,
                        modifier = Modifier.imePadding()
                    )

                    val configuration = LocalConfiguration.current
                    // Alipay gets 30% of screen height as trailing space; on an 800dp screen that
                    // is 240dp.
                    Spacer(modifier = Modifier.size((configuration.screenHeightDp * 0.3).dp))
                } else {
                    // Every item type other than overseas withdraw and Alipay passes through here,
                    // and the identity verification and shipping country callbacks go straight to
                    // this section.
                    CustomerInfoSection(
                        itemType = loaded.itemInfo.itemType,
                        customerInfo = loaded.customerInfo,
                        onClickIdentityVerification = onClickIdentityVerification,
                        onClickShippingCountry = navigateToUserCountrySelector,
                        info = inputStateHolder
                    )

                    // Only KoreanBank items add the bank account, tax and guide sections. Every
                    // other type stops after the customer info.
                    if (loaded.itemInfo.itemType == StoreItemType.KoreanBank) {
                        BankAccountSection(
                            bankAccountInfo = loaded.bankAccountInfo,
                            isRtl = isRtl,
                            onClickBankSelect = { isBankSheetOpen = true },
                            onClickSearchAccount = onClickSearchAccount,
                            info = inputStateHolder
                        )

                        TaxInfoSection(loaded.taxInfo)
                        SocialSecurityNumberGuide()
                    }
                }
            }

            // The flag is cleared before the callback runs, so the sheet closes even if the
            // selection triggers a state change.
            if (isBankSheetOpen) {
                TextSelectionBottomSheet(
                    title = LangSet["bank"],
                    list = loaded.bankAccountInfo.selectableBankList,
                    isRtl = isRtl,
                    onClick = { index ->
                        isBankSheetOpen = false
                        onClickBankSelect(index)
                    },
                    onClose = {
                        isBankSheetOpen = false
                    },
                    sheetState = bankSheetState
                )
            }

            if (isQuantitySheetOpen) {
                TextSelectionBottomSheet(
                    title = LangSet["quantity"],
                    list = loaded.purchaseInfo.selectableQuantities.map { quantity ->
                        SelectableText(
                            text = quantity.toString(),
                            isSelected = quantity == loaded.purchaseInfo.quantity
                        )
                    },
                    isRtl = isRtl,
                    onClick = { index ->
                        isQuantitySheetOpen = false
                        onSelectQuantity(index)
                    },
                    onClose = {
                        isQuantitySheetOpen = false
                    },
                    sheetState = quantitySheetState
                )
            }

            // A transparent divider, together with the Column's 16dp spacing, adds empty space at
            // the end of the scrolling content.
            FltDivider(color = Color.Transparent)
        }
    }
}

@Composable
fun StorePurchaseContentPreview() {
    // The content reads all its labels from LangSet, so the preview seeds a handful of keys. Keys
    // not listed here are not set by this map.
    LangSet.set(mapOf(
        "price" to "금액",
        "option" to "옵션",
        "select" to "선택",
        "quantity" to "수량",
        "total" to "합계",
        "avail_points" to "내 보유 포인트",
        "name" to "이름",
        "cust_info" to "고객 정보",
        "tel" to "전화번호",
        "email" to "이메일",
        "buy" to "구매하기"
    ))
    // The preview relies on default values for Loaded and PurchaseBundle, plus the no-op callbacks
    // and freshly remembered holders from the parameter defaults.
    StorePurchaseContent(
        loaded = StorePurchaseState.Loaded(
            itemInfo = PurchaseBundle().copy(productName = "productName")
        ),
        isRtl = false
    )
}

/**
 * Copies a previous overseas order into the form holders, field by field, overwriting whatever the
 * user had typed. Customer, address, contact and beneficiary bank fields go to the overseas
 * holder, and intermediary banks go to the other holder.
 */
internal fun loadLatestOrderInfo(
    overseasInputStateHolder: InputStateHolder.OverseasUserInputStateHolder,
    mediaryBankInputStateHolder: InputStateHolder.MediaryBankInfoInputStateHolder,
    latestOrderInfo: OverseasOrderInfo
) {
    overseasInputStateHolder.setFirstName(latestOrderInfo.firstName)
    overseasInputStateHolder.setMiddleName(latestOrderInfo.middleName)
    overseasInputStateHolder.setLastName(latestOrderInfo.lastName)
    overseasInputStateHolder.setDetailAddress(latestOrderInfo.address)
    overseasInputStateHolder.setCity(latestOrderInfo.city)
    overseasInputStateHolder.setRegion(latestOrderInfo.region)
    overseasInputStateHolder.setZip(latestOrderInfo.zip)
    overseasInputStateHolder.setPhoneNumber(latestOrderInfo.phone)
    overseasInputStateHolder.setEmail(latestOrderInfo.email)
    overseasInputStateHolder.setSwiftCode(latestOrderInfo.swiftCode)
    overseasInputStateHolder.setBankAccount(latestOrderInfo.accountNumber)
    overseasInputStateHolder.setBankName(latestOrderInfo.bankName)
    overseasInputStateHolder.setBankAddress(latestOrderInfo.bankAddress)

    // Only lists with exactly one or two intermediary banks are copied, the first to the primary
    // slot and the second to the secondary slot. An empty list, or one of any other size, leaves
    // the intermediary bank fields unchanged.
    if (latestOrderInfo.mediarybankInfoEntities.isNotEmpty()) {
        when (latestOrderInfo.mediarybankInfoEntities.size) {
            1 -> {
                // With a single intermediary bank, only the primary slot is written, and the
                // secondary fields keep their previous values.
                mediaryBankInputStateHolder.setPrimaryBankName(latestOrderInfo.mediarybankInfoEntities[0].bankName)
                mediaryBankInputStateHolder.setPrimaryBankSwiftCode(latestOrderInfo.mediarybankInfoEntities[0].swiftCode)
            }

            2 -> {
                mediaryBankInputStateHolder.setPrimaryBankName(latestOrderInfo.mediarybankInfoEntities[0].bankName)
                mediaryBankInputStateHolder.setPrimaryBankSwiftCode(latestOrderInfo.mediarybankInfoEntities[0].swiftCode)

                // The second entry fills the secondary slot with both its name and its SWIFT code.
                mediaryBankInputStateHolder.setSecondaryBankName(latestOrderInfo.mediarybankInfoEntities[1].bankName)
                mediaryBankInputStateHolder.setSecondaryBankSwiftCode(latestOrderInfo.mediarybankInfoEntities[1].swiftCode)
            }
        }
    }
}
