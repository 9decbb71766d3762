/*
 * Renders the loaded purchase screen for one store item: a product header, the purchase detail
 * section, then one of three input layouts picked from the state, plus two bottom sheets for
 * choosing a bank or a quantity. The overseas-withdraw flag is checked first, then the Alipay item
 * type, and every other item falls to the generic customer section, which Korean bank items extend
 * with account, tax and guide blocks. Every user action is forwarded to a caller callback. Only
 * sheet visibility, the selected tab and the pager position are kept locally, while typed input
 * lives in the state holders passed in.
 */
package com.torberex.presentation.store.purchase.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.ScrollableTabs
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.common_compose.dialog.TextSelectionBottomSheet
import com.torberex.presentation.store.component.ProductInfo
import com.torberex.presentation.store.purchase.StorePurchaseState
import com.torberex.presentation.store.purchase.model.PurchaseBundle
import kotlinx.coroutines.launch

/**
 * Position of the first entry in the tabs list; choosing it resets the order info, and choosing
 * any other index loads the latest order info.
 */
private const val INDEX_NEW_ITEM = 0

/**
 * Each state holder defaults to a remembered instance, so a caller may hoist them or let this
 * composable own them, and each callback defaults to a no-op, which the preview relies on.
 */
@Composable
fun StorePurchaseContent(
    modifier: Modifier = Modifier,
    state: StorePurchaseState.Loaded,
    isRtl: Boolean,
    inputStateHolder: InputStateHolder.UserInputStateHolder = rememberInputStateHolder(),
    overseasInputStateHolder: InputStateHolder.OverseasUserInputStateHolder = rememberOverseasInputStateHolder(),
    mediaryBankStateHolder: InputStateHolder.MediaryBankInfoInputStateHolder = rememberMediaryBankInfoInputStateHolder(),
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
        modifier = modifier
    ) {
        // The true argument makes the sheet skip its partially expanded stage. The visibility flag
        // starts from isVisible, which is false on first composition, and is kept by
        // rememberSaveable so an open sheet is shown again after the activity is recreated.
        val bankTypeSheetState = rememberModalBottomSheetState(true)
        var showBankTypeSheet by rememberSaveable { mutableStateOf(bankTypeSheetState.isVisible) }
        val quantitySheetState = rememberModalBottomSheetState(true)
        var showQuantitySheet by rememberSaveable { mutableStateOf(quantitySheetState.isVisible) }
        // Built again on every recomposition from LangSet, so the titles follow the current
        // strings; the pager page count is read from this list, which has two entries.
        val tabs = listOf(
            LangSet.get("str_abroad_newtab_ttl"),
            LangSet.get("str_abroad_recenttab_ttl")
        )
        val pagerState = rememberPagerState(pageCount = { tabs.size })
        // Saved across recreation and starting on the new-entry tab; the pager is moved to match
        // inside the tab click handler rather than being observed.
        var selectedTabIndex by rememberSaveable { mutableIntStateOf(INDEX_NEW_ITEM) }
        val scope = rememberCoroutineScope()

        // One scroll container holds every section, with 16dp between children, so the bottom
        // spacers below decide how far the last fields can scroll up.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .fillMaxSize()
                .background(TorberexTheme.colors.background.groupedBase)
                .verticalScroll(rememberScrollState())
        ) {
            ProductInfo(
                thumbnail = state.itemInfo.thumbnail,
                name = state.itemInfo.productName
            )

            // 구매 상세
            PurchaseDetailSection(
                priceByPoint = state.itemInfo.priceByPoint.toPoint(),
                state = state.purchaseInfo,
                onQuantityButtonClick = {
                    if (state.purchaseInfo.selectableQuantities.isEmpty().not()) {
                        showQuantitySheet = true
                    } else {
                        onShowNotEnoughToast()
                    }
                },
                onOptionSelected = onItemOptionClick
            )

            // This flag is tested before the item type, so an overseas-withdraw item never reaches
            // the Alipay or default branches, whatever its itemType is.
            if (state.isOverseasWithdrawItem) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // 탭 선택
                    if (state.hasLatestOrderInfo) {
                        // Tabs appear only when a latest order exists; without them the overseas
                        // form stays on new entry and neither order callback can fire.
                        ScrollableTabs(
                            modifier = Modifier.fillMaxWidth(),
                            pagerState = pagerState,
                            tabIndex = selectedTabIndex,
                            tabInfoList = tabs,
                            tabs = { index, item ->
                                Tab(
                                    selected = selectedTabIndex == index,
                                    onClick = {
                                        scope.launch {
                                            // scrollToPage suspends, so it runs in the remembered
                                            // scope, while the index is updated at once without
                                            // waiting for the scroll to finish.
                                            pagerState.scrollToPage(index)
                                        }
                                        selectedTabIndex = index
                                        if (selectedTabIndex == INDEX_NEW_ITEM) {
                                            // The callback is picked from the index just clicked:
                                            // index 0 resets the order info and index 1 loads the
                                            // latest one. Clicking the tab that is already
                                            // selected fires its callback again.
                                            onClickResetOrderInfo()
                                        } else {
                                            onClickLoadLatestOrderInfo()
                                        }
                                    },
                                    text = {
                                        Text(
                                            text = item,
                                            color = TorberexTheme.colors.label.onBgPrimary,
                                            textAlign = TextAlign.Start,
                                            style = when (selectedTabIndex == index) {
                                                true -> TorberexTheme.typos.bold.font14
                                                false -> TorberexTheme.typos.regular.font14
                                            }
                                        )
                                    }
                                )
                            }
                        )
                        FltDivider(color = TorberexTheme.colors.system.grey3)
                    }

                    // With no shipping country chosen, the name falls back to the localized
                    // placeholder and the calling code becomes an empty string. A calling code of
                    // 82 is passed as "82".
                    OverseasCustomerInfoSection(
                        hasPurchaseTried = state.hasPurchaseTried,
                        countryName = state.customerInfo.shippingCountryInfo?.countryName ?: LangSet.get("str_abroad_country_stt"),
                        userEmail = state.customerInfo.userEmail,
                        callingCode = state.customerInfo.shippingCountryInfo?.callingCode?.toString().orEmpty(),
                        onCountryClick = navigateToUserCountrySelector,
                        inputState = overseasInputStateHolder
                    )
                }

                // Takes the same overseas holder as the customer section above, so both sections
                // read and write one shared input holder.
                OverseasBankAccountSection(
                    hasPurchaseTried = state.hasPurchaseTried,
                    countryName = state.bankAccountInfo.accountCountryInfo?.countryName ?: LangSet.get("str_abroad_country_stt"),
                    onCountryClick = navigateToAccountCountrySelector,
                    inputStateHolder = overseasInputStateHolder
                )

                // imePadding keeps the intermediary bank fields clear of the soft keyboard, since
                // this is the last input section in the overseas layout.
                MediaryBankInfoSection(
                    modifier = Modifier.imePadding(),
                    hasPurchaseTried = state.hasPurchaseTried,
                    inputStateHolder = mediaryBankStateHolder
                )

                // The extra space is 20% of the screen height in dp, so an 800dp screen gets a
                // 160dp spacer, which lets the last fields scroll above the keyboard.
                val screenHeight = LocalConfiguration.current.screenHeightDp
                Spacer(Modifier.size((screenHeight * 0.2).dp))
            } else if (state.itemInfo.itemType == StoreItemType.Alipay) {
                AlipayCustomerInfoSection(
                    hasPurchaseTried = state.hasPurchaseTried,
                    state = state.customerInfo,
                    inputState = inputStateHolder,
                    modifier = Modifier.imePadding()
                )
                // Alipay uses 30% instead, so an 800dp screen gets 240dp of trailing space.
                val screenHeight = LocalConfiguration.current.screenHeightDp
                Spacer(Modifier.size((screenHeight * 0.3).dp))
            } else {
                // Covers every item type that is neither overseas-withdraw nor Alipay, and the
                // item type is passed down so the section can vary its own fields.
                CustomerInfoSection(
                    itemType = state.itemInfo.itemType,
                    state = state.customerInfo,
                    onIdentityVerificationButtonClick = onClickIdentityVerification,
                    onCountryClick = navigateToUserCountrySelector,
                    inputState = inputStateHolder
                )
                // Only Korean bank items add the account, tax and social security number blocks
                // under the customer info; the bank sheet can be opened only from here.
                if (state.itemInfo.itemType == StoreItemType.KoreanBank) {
                    BankAccountSection(
                        state = state.bankAccountInfo,
                        isRtl = isRtl,
                        onBankButtonClick = { showBankTypeSheet = true },
                        onAccountSearchButtonClick = onClickSearchAccount,
                        holder = inputStateHolder
                    )
                    TaxInfoSection(state = state.taxInfo)
                    SocialSecurityNumberGuide()
                }
            }

            // The flag is cleared before the choice is forwarded, so the sheet closes whatever the
            // callback does, and dismissing it only clears the flag without selecting anything.
            if (showBankTypeSheet) {
                TextSelectionBottomSheet(
                    title = LangSet.get("bank"),
                    items = state.bankAccountInfo.selectableBankList,
                    isRtl = isRtl,
                    onItemClick = {
                        showBankTypeSheet = false
                        onClickBankSelect(it)
                    },
                    onDismissRequest = {
                        showBankTypeSheet = false
                    },
                    sheetState = bankTypeSheetState
                )
            }

            if (showQuantitySheet) {
                TextSelectionBottomSheet(
                    title = LangSet.get("quantity"),
                    items = state.purchaseInfo.selectableQuantities.map {
                        // Each selectable quantity becomes one text row, and only the row equal to
                        // the current quantity is marked. For example, quantities [1, 2, 3] with
                        // quantity 2 mark only the second row.
                        SelectableText(
                            content = it.toString(),
                            selected = it == state.purchaseInfo.quantity
                        )
                    },
                    isRtl = isRtl,
                    onItemClick = {
                        showQuantitySheet = false
                        onSelectQuantity(it)
                    },
                    onDismissRequest = {
                        showQuantitySheet = false
                    },
                    sheetState = quantitySheetState
                )
            }

            // 뷰 스크롤용 패딩
            FltDivider(color = Color.Transparent)
        }
    }
}

/**
 * Seeds LangSet with a small map of labels so the sections have strings to show, then renders a
 * loaded state with only the product name set.
 */
@Composable
@ThemePreview
private fun StorePurchaseContentPreview() {
    LangSet.set(
        mapOf(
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
        )
    )
    // Every other parameter keeps its default, so the state holders are remembered here and every
    // callback does nothing.
    StorePurchaseContent(
        state = StorePurchaseState.Loaded(
            itemInfo = PurchaseBundle().copy(
                productName = "productName"
            )
        ),
        isRtl = false
    )
}
