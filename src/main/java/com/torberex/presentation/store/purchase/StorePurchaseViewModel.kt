/*
 * Drives a store purchase screen: it loads the screen's initial data, turns user intents into
 * copies of the Loaded state, checks the purchase input, and then sends either a domestic or an
 * overseas purchase request. Each value from getLoadDataSignal restarts purchaseInitializeFlow,
 * and the result is held in storePurchaseResult. The init block collects that result into
 * PurchaseInitCollector, which is the path from Loading to a loaded screen. Nearly every handler
 * does nothing unless the state is Loaded, and works on the snapshot it reads at entry. A purchase
 * normally takes two steps: startPurchase shows a confirmation dialog, and the
 * PurchaseConfirmClicked intent then calls purchase.
 */
package com.torberex.presentation.store.purchase

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.model.store.MediaryBankInfoEntity
import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.store.GetLatestOverseasOrderInfoUseCase
import com.torberex.domain.usecase.store.GetPurchasePriceUseCase
import com.torberex.domain.usecase.store.PurchaseItemUseCase
import com.torberex.domain.usecase.store.PurchaseOverseasItemUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import com.torberex.domain.usecase.user.GetUserIdentifiedInfoUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.util.GetCountriesUseCase
import com.torberex.domain.usecase.util.GetKoreanBankListUseCase
import com.torberex.domain.usecase.util.SearchBankAccountHolderUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.ext.putIfNotBlank
import com.torberex.presentation.common.ext.putIfPositive
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.Bank
import com.torberex.presentation.store.model.toEntity
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import com.torberex.presentation.store.purchase.model.PurchaseBundle
import com.torberex.presentation.store.purchase.model.StorePurchaseInitializeBundle
import com.torberex.presentation.store.purchase.ui.InputStateHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Use cases marked internal can be reached from other classes in the same module, such as the
 * helper objects that receive this view model. The private ones and the plain constructor
 * parameters are used only inside this class.
 */
@HiltViewModel
class StorePurchaseViewModel @Inject constructor(
    private val getMeUseCase: GetMeUseCase,

    internal val getPurchasePriceUseCase: GetPurchasePriceUseCase,
    internal val searchBankAccountHolderUseCase: SearchBankAccountHolderUseCase,
    internal val getCountriesUseCase: GetCountriesUseCase,
    internal val purchaseItemUseCase: PurchaseItemUseCase,
    internal val purchaseOverSeasItemUseCase: PurchaseOverseasItemUseCase,
    getUserInfoUseCase: GetUserInfoUseCase,
    getKoreanBankListUseCase: GetKoreanBankListUseCase,
    getLatestOverseasOrderInfoUseCase: GetLatestOverseasOrderInfoUseCase,
    private val getUserIdentifiedInfoUseCase: GetUserIdentifiedInfoUseCase,
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<StorePurchaseIntent, StorePurchaseState, StorePurchaseEffect>() {

    /**
     * Holds the latest initialization result. flatMapLatest cancels a running initialization when
     * a new load signal arrives, so only the newest request can emit. SharingStarted.Lazily starts
     * upstream at the first collector and keeps it running; the init block collects at once, so
     * loading begins when the view model is built. Until the first emission, the value is
     * ApiResult.Loading.
     */
    private val storePurchaseResult: StateFlow<ApiResult<StorePurchaseInitializeBundle>> =
        getLoadDataSignal().flatMapLatest {
            flow {
                // The flow builder's own collector is passed in, so purchaseInitializeFlow emits
                // its results straight into this flow. The signal value is passed on as state.
                purchaseInitializeFlow(
                collector = this,
                state = it,
                getUserInfoUseCase = getUserInfoUseCase,
                getLatestOverseasOrderInfoUseCase = getLatestOverseasOrderInfoUseCase,
                getKoreanBankListUseCase = getKoreanBankListUseCase
            ) }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    /**
     * Reads the bundle from saved state on every call, with no cache. If nothing is stored under
     * KEY_ITEM, it returns a default PurchaseBundle, and its checksum is then what
     * fetchUserIdentifiedInfo uses.
     */
    internal fun getPurchaseBundle() =
        savedStateHandle.get<PurchaseBundle>(KEY_ITEM) ?: PurchaseBundle()

    /**
     * The screen stays in Loading until PurchaseInitCollector handles the first initialization
     * result.
     */
    override fun createInitialState() = StorePurchaseState.Loading

    init {
        viewModelScope.launch {
            // This collection runs for the whole life of viewModelScope. A new
            // PurchaseInitCollector is created for each emitted result.
            storePurchaseResult.collect { result ->
                PurchaseInitCollector(this@StorePurchaseViewModel).emit(result)
            }
        }
    }

    /**
     * Two intents lead to startPurchase. PurchaseButtonClicked passes no mediary bank info, while
     * the overseas button passes it through to the confirmation dialog and later to purchase.
     */
    override suspend fun processIntent(intent: StorePurchaseIntent) {
        when (intent) {
            is StorePurchaseIntent.QuantitySelected -> applyQuantity(intent.value)
            is StorePurchaseIntent.CountrySelected -> applyShippingCountry(intent.value)
            is StorePurchaseIntent.AccountCountryInfoSelected -> applyAccountCountry(intent.value)
            is StorePurchaseIntent.OptionSelected -> applyOption(intent.value)
            is StorePurchaseIntent.BankSelected -> applyBank(intent.value)
            is StorePurchaseIntent.OverseasItemPurchaseButtonClicked -> startPurchase(
                inputStateHolder = intent.overseasUserInputStateHolder,
                mediaryBankInfo = intent.mediaryBankInfo
            )
            is StorePurchaseIntent.PurchaseButtonClicked -> startPurchase(intent.value)
            is StorePurchaseIntent.PurchaseConfirmClicked -> purchase(
                inputStateHolder = intent.inputStateHolder,
                mediaryBankInfo = intent.mediaryBankInfo
            )
            is StorePurchaseIntent.IdentityVerificationButtonClicked -> navigateToNiceCheck()
            is StorePurchaseIntent.SearchAccount -> searchBankAccount(intent)
            is StorePurchaseIntent.IdentityVerified -> fetchUserIdentifiedInfo()
            // The four intents below are objects with no payload, so they are matched by equality
            // and not by type.
            StorePurchaseIntent.OnToggleAgreeToInvoice -> changeInvoiceToggleState()
            StorePurchaseIntent.OnClickLoadLatestOrderInfo -> loadLatestOrderInfo()
            StorePurchaseIntent.OnClickResetOrderInfo -> resetOrderInfo()
            StorePurchaseIntent.OnRefresh -> onRefresh()
        }
    }

    internal fun applyQuantity(quantity: Int) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = (state.value as StorePurchaseState.Loaded)
        // Picking the same quantity again returns before any state change or price request. For
        // example, going from 2 to 2 does nothing, while going from 2 to 3 updates the state and
        // then requests a new price.
        if (loadedState.purchaseInfo.quantity == quantity) return

        setState {
            loadedState.copy(
                purchaseInfo = loadedState.purchaseInfo.copy(quantity = quantity)
            )
        }

        // The price is requested again after the quantity changes.
        calculatePurchasePrice(quantity)
    }

    /**
     * Takes the state snapshot when it is called and hands it, together with the quantity, to
     * collectPurchasePrice. Each call starts its own coroutine, and earlier price requests are not
     * cancelled.
     */
    private fun calculatePurchasePrice(
        quantity: Int
    ) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        viewModelScope.launch {
            collectPurchasePrice(quantity, loadedState)
        }
    }

    private fun applyOption(index: Int) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        setState {
            // The index must be a valid position in itemInfo.options. Otherwise the list access
            // throws before the state changes.
            loadedState.copy(
                purchaseInfo = loadedState.purchaseInfo.copy(
                    selectedOption = loadedState.itemInfo.options[index]
                )
            )
        }
    }

    private fun applyShippingCountry(country: CountryInfoEntity) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        // The shipping country is sent as input_country in a domestic purchase and as country_id
        // in an overseas one.
        setState {
            loadedState.copy(
                customerInfo = loadedState.customerInfo.copy(
                    shippingCountryInfo = country
                )
            )
        }
    }

    private fun applyAccountCountry(country: CountryInfoEntity) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        // Kept apart from the shipping country. It is sent only as account_country_id in an
        // overseas purchase.
        setState {
            loadedState.copy(
                bankAccountInfo = loadedState.bankAccountInfo.copy(
                    accountCountryInfo = country
                )
            )
        }
    }

    private fun applyBank(index: Int) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        // The index must be a valid position in bankList. The bank chosen here is later used for
        // bank_code_std, for the Korean bank confirmation text, and as the precondition of
        // searchBankAccount.
        setState {
            loadedState.copy(
                bankAccountInfo = loadedState.bankAccountInfo.copy(
                    selectedBank = loadedState.bankAccountInfo.bankList[index]
                )
            )
        }
    }

    private fun searchBankAccount(intent: StorePurchaseIntent.SearchAccount) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded
        // Throws IllegalStateException on the caller's side if no bank has been picked, so no
        // search coroutine is started.
        checkNotNull(loadedState.bankAccountInfo.selectedBank)

        viewModelScope.launch {
            SearchBankAccountAction(loadedState, intent, this@StorePurchaseViewModel).run()
        }
    }

    private fun navigateToNiceCheck() {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        // The purpose carries the checksum of the loaded item. The IdentityVerified intent that
        // follows the check runs fetchUserIdentifiedInfo, which reads the checksum from the saved
        // PurchaseBundle.
        val purpose = NiceCheckPurpose.Purchase(
            productChecksum = loadedState.itemInfo.checksum
        )

        setEffect { StorePurchaseEffect.NavigateToNiceCheck(purpose) }
    }

    /**
     * 구매 시작 단계
     *
     *  1. 수량을 확인한다. 0 개라면, 경고 안내 메시지 표시
     *  2. 구매 입력 폼을 검증한다.
     *  3. 자동 상품 입력 폼일 경우, 구매 여부 확인 안내창을 보여준다.
     *  4. 상품타입이 해외상품인 경우, 세관신고동의 여부를 확인하고 구매 여부 확인 안내창을 보여준다.
     */
    private fun startPurchase(
        inputStateHolder: InputStateHolder,
        mediaryBankInfo: InputStateHolder.MediaryBankInfoInputStateHolder? = null
    ) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        // A zero quantity shows a toast and returns before the state is marked as tried.
        if (loadedState.purchaseInfo.quantity == 0) {
            setToastEffect(StartPurchaseNotEnoughPtsMessage)
            return
        }

        // The purchase counts as tried before validation, so every early return below leaves it
        // marked as tried. A zero quantity is rejected above, before this change.
        setState {
            StartPurchaseLoadedStateUpdate(loadedState)(this)
        }

        // Input holders of any other type fall into the empty else branch, which shows nothing and
        // sends nothing.
        when (inputStateHolder) {
            is InputStateHolder.UserInputStateHolder -> {
                // A non-null message means the form is invalid. The message is shown as a toast
                // and the purchase stops.
                val message = loadedState.invalidMessageOrNull(
                    input = inputStateHolder
                )

                if (message != null) {
                    setToastEffect(StartPurchaseInvalidMessage(message))
                    return
                }

                // An invalid Alipay field stops the purchase here without any toast from this
                // method.
                if (loadedState.itemInfo.itemType == StoreItemType.Alipay &&
                    !inputStateHolder.isAlipayFieldValid()
                ) {
                    return
                }

                val totalPriceByPoint = loadedState.purchaseInfo.totalPriceByPoint.toString()

                // Picks the confirmation text by item type. Paypal and Alipay show the cash-out
                // id, and KoreanBank shows the selected bank name, or an empty string if none is
                // picked. Item types not listed give null, which skips the dialog.
                val effectMessage = when (loadedState.itemInfo.itemType) {
                    StoreItemType.Paypal, StoreItemType.Alipay -> {
                        LangSet.get("confirm_paypal_cash").replaceLangSet(
                            inputStateHolder.cashOutId,
                            totalPriceByPoint
                        )
                    }

                    StoreItemType.KoreanBank -> {
                        LangSet.get("confirm_paypal_cash").replaceLangSet(
                            loadedState.bankAccountInfo.selectedBank?.bankName.orEmpty(),
                            totalPriceByPoint
                        )
                    }

                    StoreItemType.GiftiShow, StoreItemType.CultureLand, StoreItemType.OtoCoupon, StoreItemType.HappyMoney, StoreItemType.Ticket -> {
                        // With no coupon types, the phone number appears once. Otherwise it is
                        // repeated once for each coupon type: two types and phone number P give
                        // "P, P".
                        val sendTo = if (loadedState.itemInfo.couponTypes.isEmpty()) {
                            inputStateHolder.phoneNumber
                        } else {
                            loadedState.itemInfo.couponTypes.joinToString(", ") {
                                inputStateHolder.phoneNumber
                            }
                        }

                        LangSet.get("confirm_buy_coupon").replaceLangSet(sendTo, totalPriceByPoint)
                    }

                    // Shipping items use the same text key as coupons, but fill it with the
                    // address.
                    StoreItemType.Shipping -> {
                        LangSet.get("confirm_buy_coupon").replaceLangSet(
                            inputStateHolder.address,
                            totalPriceByPoint
                        )
                    }

                    StoreItemType.Event -> {
                        LangSet.get("apply_event_desc").replaceLangSet(
                            loadedState.purchaseInfo.title,
                            totalPriceByPoint
                        )
                    }

                    else -> {
                        null
                    }
                }

                // When effectMessage is null, the let block is skipped and purchase runs at once
                // with no mediary bank info. Confirming the dialog sends PurchaseConfirmClicked,
                // which calls purchase.
                effectMessage?.let {
                    setEffect {
                        StorePurchaseEffect.ShowPurchaseDialog(
                            message = it,
                            input = inputStateHolder,
                            mediaryBankInfo = null
                        )
                    }
                } ?: purchase(inputStateHolder)
            }

            is InputStateHolder.OverseasUserInputStateHolder -> {
                if (!inputStateHolder.isEveryOverseasUserInputValid()) {
                    setToastEffect(StartPurchaseIncorrectInputFirst)
                    return
                }

                // This is reached only after the overseas input has passed the check above. So it
                // rejects only when mediary bank info is given and its isMediaryBankInputValid is
                // false.
                if (mediaryBankInfo != null
                    && (!inputStateHolder.isEveryOverseasUserInputValid()
                        || !mediaryBankInfo.isMediaryBankInputValid)
                ) {
                    setToastEffect(StartPurchaseIncorrectInputSecond)
                    return
                }

                // The customs invoice agreement must be on before confirming. It is switched by
                // OnToggleAgreeToInvoice through changeInvoiceToggleState.
                if (!loadedState.mediaryBankAccountInfo.isAgreeToInvoice) {
                    setToastEffect(StartPurchaseAbroadInvoiceText)
                    return
                }

                // The mediary bank info is carried in the dialog effect so that the confirm intent
                // can return it to purchase.
                setEffect {
                    StorePurchaseEffect.ShowPurchaseDialog(
                        message = LangSet.get("str_abroad_confirmapp_mdl").replaceLangSet(
                            inputStateHolder.bankAccount,
                            loadedState.purchaseInfo.totalPriceByPoint.toString()
                        ),
                        input = inputStateHolder,
                        mediaryBankInfo = mediaryBankInfo
                    )
                }
            }

            else -> {
            }
        }
    }

    private fun purchase(
        inputStateHolder: InputStateHolder,
        mediaryBankInfo: InputStateHolder.MediaryBankInfoInputStateHolder? = null
    ) {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        when (inputStateHolder) {
            is InputStateHolder.UserInputStateHolder -> {
                // Builds the request fields for a domestic purchase. The option, country and bank
                // code values are added only when their source is not null, through the ?.let
                // calls.
                val params = buildMap {
                    loadedState.purchaseInfo.selectedOption?.let { option ->
                        putIfNotBlank("option_id", option.id.toString())
                    }
                    putIfNotBlank("name", inputStateHolder.name)
                    putIfNotBlank("phone", inputStateHolder.phoneNumber)
                    putIfNotBlank("email", inputStateHolder.email)
                    putIfNotBlank("cashout_id", inputStateHolder.cashOutId)
                    putIfNotBlank("cn_rrn", inputStateHolder.chinaResidentNumber)
                    loadedState.customerInfo.shippingCountryInfo?.countryId?.toString()?.let { countryId ->
                        put("input_country", countryId)
                    }
                    putIfNotBlank("zip", inputStateHolder.zip)
                    putIfNotBlank("address", inputStateHolder.address)
                    putIfNotBlank("memo", inputStateHolder.memo)
                    // The selected bank's swiftCode is sent under bank_code_std.
                    loadedState.bankAccountInfo.selectedBank?.swiftCode?.let { put("bank_code_std", it) }
                    putIfNotBlank("account_num", inputStateHolder.bankAccount)
                    putIfNotBlank("account_holder_name", loadedState.bankAccountInfo.accountHolderName)
                    // The two parts of the number are joined with no separator, so "AB" and "CD"
                    // become "ABCD".
                    putIfNotBlank(
                        "rrn",
                        inputStateHolder.firstDigitOfSocialSecurityNumber.plus(
                            inputStateHolder.lastDigitOfSocialSecurityNumber
                        )
                    )
                    // The same name value is sent under both name and real_name.
                    putIfNotBlank("real_name", inputStateHolder.name)
                    putIfPositive("quantity", loadedState.purchaseInfo.quantity)
                    putIfPositive("points", loadedState.purchaseInfo.totalPriceByPoint)
                }
                // The purchasing flag is set before the request starts. Success or failure then
                // clears it again.
                setState(StartLoadingState(loadedState))
                viewModelScope.launch {
                    // PurchaseJob receives this view model, the snapshot taken before the loading
                    // state, and the request fields. It is started by calling it as a function.
                    PurchaseJob(loadedState, params, this@StorePurchaseViewModel, inputStateHolder)()
                }
            }

            is InputStateHolder.OverseasUserInputStateHolder -> {
                // Builds the request fields for an overseas purchase. First and last names are
                // trimmed; the middle name is not.
                val params = buildMap {
                    putIfPositive("points", loadedState.purchaseInfo.totalPriceByPoint)
                    putIfNotBlank("first_name", inputStateHolder.firstName.trim())
                    putIfNotBlank("phone", inputStateHolder.phoneNumber)
                    putIfNotBlank("zip", inputStateHolder.zip)
                    putIfNotBlank("city", inputStateHolder.city)
                    putIfNotBlank("region", inputStateHolder.region)
                    // Without a shipping country, the value passed for country_id is -1. The
                    // account country below is handled the same way.
                    putIfPositive("country_id", loadedState.customerInfo.shippingCountryInfo?.countryId ?: -1)
                    putIfPositive("quantity", loadedState.purchaseInfo.quantity)
                    putIfNotBlank("swift_code", inputStateHolder.swiftCode)
                    putIfNotBlank("account_num", inputStateHolder.bankAccount)
                    putIfPositive(
                        "account_country_id",
                        loadedState.bankAccountInfo.accountCountryInfo?.countryId ?: -1
                    )
                    // The address key is filled from detailAddress here, while the domestic branch
                    // uses address.
                    putIfNotBlank("address", inputStateHolder.detailAddress)
                    putIfNotBlank("overseas_bank_name", inputStateHolder.bankName)
                    putIfNotBlank("overseas_bank_address", inputStateHolder.bankAddress)
                    // The signing time is the current epoch time in milliseconds when the purchase
                    // is sent, not the time the invoice toggle was switched.
                    putIfNotBlank("invoice_signed_at", System.currentTimeMillis().toString())
                    putIfNotBlank("middle_name", inputStateHolder.middleName)
                    putIfNotBlank("last_name", inputStateHolder.lastName.trim())
                    putIfNotBlank("email", inputStateHolder.email)
                }

                // As in the domestic branch, the purchasing flag is set before the request
                // coroutine starts.
                setState(StartLoadingState(loadedState))

                viewModelScope.launch {
                    // mediaryBankInfo can be null here, for example when this branch is reached
                    // from PurchaseConfirmClicked without mediary bank input.
                    PurchaseOverseasItemAction(mediaryBankInfo, loadedState, params, this@StorePurchaseViewModel).run()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Returns up to two entries, primary first. A bank is added only when both its name and its
     * SWIFT code are non-empty, so a filled primary bank with an empty secondary name gives a list
     * of one.
     */
    internal fun getMediaryBankInfoList(
        inputStateHolder: InputStateHolder.MediaryBankInfoInputStateHolder
    ): List<MediaryBankInfoEntity> = with(inputStateHolder) {
        buildList {
            if (primaryBankName.isNotEmpty() && primaryBankSwiftCode.isNotEmpty()) {
                add(
                    Bank(
                        primaryBankName,
                        primaryBankSwiftCode
                    ).toEntity()
                )
            }

            if (secondaryBankName.isNotEmpty() && secondaryBankSwiftCode.isNotEmpty()) {
                add(
                    Bank(
                        secondaryBankName,
                        secondaryBankSwiftCode
                    ).toEntity()
                )
            }
        }.toList()
    }

    /**
     * The state snapshot is taken before launching and handed to IdentifiedInfoCollector. The
     * request uses the checksum from the saved PurchaseBundle, not the one in itemInfo.
     */
    private fun fetchUserIdentifiedInfo() {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = (state.value as StorePurchaseState.Loaded)

        viewModelScope.launch {
            getUserIdentifiedInfoUseCase(getPurchaseBundle().checksum)
                .asResult()
                .onEach {
                    // Runs for every emitted result before the collector gets it.
                    fetchUserIdentifiedInfoLoading(it)
                }.collect(IdentifiedInfoCollector(this@StorePurchaseViewModel, loadedState))
        }
    }

    private fun changeInvoiceToggleState() {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = (state.value as StorePurchaseState.Loaded)

        // ToggleInvoiceState computes the new state from the current snapshot. startPurchase then
        // reads isAgreeToInvoice from it.
        setState(ToggleInvoiceState(loadedState))
    }

    /**
     * Returns as soon as the coroutine is launched. The country list result then goes to
     * LatestOrderInfoCollector along with the snapshot taken here.
     */
    private suspend fun loadLatestOrderInfo() {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = (state.value as StorePurchaseState.Loaded)

        viewModelScope.launch {
            getCountriesUseCase(Unit)
                .asResult()
                .collect(LatestOrderInfoCollector(this@StorePurchaseViewModel, loadedState))
        }
    }

    private suspend fun resetOrderInfo() {
        if (state.value !is StorePurchaseState.Loaded) return
        val loadedState = state.value as StorePurchaseState.Loaded

        // Called directly in the coroutine that processes the intent. On failure, the exception is
        // thrown out of processIntent and ResetOrderInfoBlock is never started.
        val me = when (
            val result = getMeUseCase(CachePolicy(CachePolicy.Type.Always))
        ) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }

        viewModelScope.launch {
            // The block receives the current user and the snapshot taken before the user was
            // fetched.
            ResetOrderInfoBlock(this@StorePurchaseViewModel, me, loadedState).run()
        }
    }

    companion object {
        /**
         * The key must match the one under which the PurchaseBundle is stored in SavedStateHandle,
         * or getPurchaseBundle falls back to the default bundle.
         */
        private const val KEY_ITEM = "item"
    }
}
