/*
 * Drives in-app point purchases as an MVI view model, where processIntent routes each intent to
 * one handler that updates state or emits toast and one-shot effects. Setup first consumes
 * leftover purchases and then loads products, moving state from Loading to Loaded. A billing
 * manager is created only from Loaded state, with handlers bound to this view model, and purchase
 * results then lead to consumption. The expected order is Setup, then OnInitializeBillingManager,
 * then clicks or cancel, because the billing manager field has no value until initialization runs.
 */
package com.torberex.presentation.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.point.GoogleConsumable
import com.torberex.domain.model.point.PointProductEntity
import com.torberex.domain.usecase.point.CheckUnConsumedPurchaseUseCase
import com.torberex.domain.usecase.point.ConsumePurchaseUseCase
import com.torberex.domain.usecase.point.GetPointProductsUseCase
import com.torberex.domain.usecase.point.MakePointOrderUseCase
import com.torberex.presentation.billing.client.BillingClientManager
import com.torberex.presentation.billing.client.PurchaseResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class InAppBillingViewModel @Inject constructor(
    private val getPointProductsUseCase: GetPointProductsUseCase,
    private val checkUnConsumedPurchaseUseCase: CheckUnConsumedPurchaseUseCase,
    internal val consumePurchaseUseCase: ConsumePurchaseUseCase,
    private val makePointOrderUseCase: MakePointOrderUseCase
) : MVIViewModel<InAppBillingIntent, InAppBillingState, InAppBillingEffect>() {

    override fun createInitialState(): InAppBillingState.Loading {
        return InAppBillingState.Loading
    }

    /**
     * Assigned only inside the coroutine launched by processInitializeBillingManager, so
     * launchBillingFlow and processCancelConnection throw UninitializedPropertyAccessException if
     * they run before that assignment.
     */
    private lateinit var billingClientManager: BillingClientManager

    override suspend fun processIntent(intent: InAppBillingIntent) {
        when (intent) {
            InAppBillingIntent.Setup -> {
                setup()
            }
            is InAppBillingIntent.ProductItemClicked -> {
                launchBillingFlow(intent.product)
            }
            is InAppBillingIntent.PurchaseResultReceived -> {
                handleResult(intent.result)
            }
            is InAppBillingIntent.ConsumeAlreadyOwnedItems -> {
                processConsumeAlreadyOwnedItems(intent.consumables)
            }
            is InAppBillingIntent.OnInitializeBillingManager -> {
                processInitializeBillingManager(intent.activity, intent.lifecycleOwner)
            }
            InAppBillingIntent.OnCancelConnection -> {
                processCancelConnection()
            }
        }
    }

    private suspend fun setup() {
        // Each async is awaited at once, so the steps run in sequence and products load only after
        // leftover purchases are checked. The use case result is discarded.
        viewModelScope.async { consumeRemainingConsumablesIfExists() }.await()

        viewModelScope.async { loadProduct() }.await()
    }

    /**
     * 구글에서 처리되지 못한_결제 확인 및 처리
     */
    private suspend fun consumeRemainingConsumablesIfExists() =
        checkUnConsumedPurchaseUseCase(Unit)

    /**
     * A Failure result is rethrown out of processIntent, and the state stays as it was. A Success
     * result replaces the state through productsLoaded.
     */
    internal suspend fun loadProduct() {
        return when (val result = getPointProductsUseCase(Unit)) {
            is Result.Failure -> {
                throw result.exception
            }
            is Result.Success -> {
                val productEntities = result.data.list
                setState { productsLoaded(productEntities) }
            }
        }
    }

    private fun launchBillingFlow(product: PointProductEntity) {
        billingClientManager.launchBillingFlow(product)
    }

    /**
     * A Success whose consumable is not a GoogleConsumable is dropped without any state change or
     * effect.
     */
    private suspend fun handleResult(result: PurchaseResult) {
        when (result) {
            is PurchaseResult.Success -> {
                (result.consumable as? GoogleConsumable)?.let { consume(consumable = it) }
            }
            PurchaseResult.UserCancelled -> {
                setToastEffect { userCancelledToast }
            }
            PurchaseResult.Error -> {
                setToastEffect { errorToast }
            }
        }
    }

    private suspend fun consume(consumable: GoogleConsumable) {
        // Purchase results that arrive while the state is not Loaded are ignored. The snapshot
        // taken here is also the one used to restore state on failure.
        val currentState = state.value as? InAppBillingState.Loaded ?: return

        // Nothing in this method sets isConsuming back to false after a successful consume.
        setState { currentState.copy(isConsuming = true) }

        // Success emits Complete; failure restores the snapshot taken before consuming, replacing
        // any state change made meanwhile.
        consumePurchaseUseCase(consumable).onComplete(
            onSuccess = {
                setEffect { InAppBillingEffect.Complete }
            },
            onError = {
                setState { currentState.copy(isConsuming = false) }
            }
        )
    }

    /**
     * 소비되지 못한 아이템 발행 프로세스
     */
    private fun processConsumeAlreadyOwnedItems(consumables: List<GoogleConsumable>) {
        // Items are consumed only in Loaded state. In any other state there is no toast and no
        // consumption.
        val currentState = state.value
        if (currentState is InAppBillingState.Loaded) {
            setToastEffect { alreadyOwnedToast }
            viewModelScope.launch {
                // Items are consumed one at a time in list order, and each result is ignored. An
                // empty list completes immediately.
                consumables.forEach { consumePurchaseUseCase(it) }
            }.invokeOnCompletion {
                // This runs however the job ends, whether it completes, throws or is cancelled, so
                // the effect is always emitted once the launch finishes.
                setEffect { processFailureEffect }
            }
        }
    }

    private fun processInitializeBillingManager(
        activity: FragmentActivity,
        lifecycleOwner: LifecycleOwner
    ) {
        val currentState = state.value
        if (currentState is InAppBillingState.Loaded) {
            // The product list comes from the state snapshot taken when this method was called.
            // Each billing product id is the entity's name, for example two products give two ids.
            viewModelScope.launch {
                billingClientManager = BillingClientManager(
                    activity = activity,
                    lifecycleOwner = lifecycleOwner,
                    makePointOrderUseCase = makePointOrderUseCase
                ).apply {
                    // Both callbacks receive this view model, so the manager reports results back
                    // into it.
                    setOnPurchaseResult(PurchaseResultHandler(this@InAppBillingViewModel))
                    setOnConsumeUnConsumedPurchases(ConsumeAlreadyOwnedItemsHandler(this@InAppBillingViewModel))
                    init(productIds = currentState.pointProductEntities.map { it.name })
                }

                // The update is built from the earlier snapshot, so it replaces any state set
                // while the manager was being created.
                setState { currentState.initialized() }
            }
        }
    }

    private fun processCancelConnection() {
        val currentState = state.value
        if (currentState is InAppBillingState.Loaded) {
            // The state check does not show that billingClientManager has been assigned, because
            // Loaded is already reached after loadProduct.
            billingClientManager.cancelConnection()
            setState { currentState.cancelled() }
        }
    }

    /**
     * Each update object is built and then invoked with the receiver to produce the next state.
     */
    private fun InAppBillingState.productsLoaded(products: List<PointProductEntity>) =
        ProductsLoadedState(products)(this)

    private fun InAppBillingState.Loaded.initialized() = ConnectedStateUpdate(this)(this)

    private fun InAppBillingState.Loaded.cancelled() = DisconnectedStateUpdate(this)(this)

    /**
     * Each access creates a new message instance.
     */
    private val userCancelledToast get() = PointCancelMessage()

    private val errorToast get() = PayFailMessage()

    private val alreadyOwnedToast get() = PaymentInProgressMessage()

    private val processFailureEffect get() = CompleteConsumeAlreadyOwnedItemsEffect()
}
