/*
 * Handles the initial load result and pushes matching state reducers into the view model. Loading
 * and Error map directly to their reducers. A Success with a MeEntity user works out the banks and
 * the purchasable quantities, sets the Loaded state, and then selects quantity 1. A Success with
 * any other user type changes nothing.
 */
package com.torberex.presentation.store.purchase

import com.torberex.domain.model.store.StoreItemType
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.store.model.Bank
import com.torberex.presentation.store.model.toUiModel
import com.torberex.presentation.store.purchase.model.StorePurchaseInitializeBundle

import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseInitCollector(
    private val viewModel: StorePurchaseViewModel
) : FlowCollector<ApiResult<StorePurchaseInitializeBundle>> {

    override suspend fun emit(apiResult: ApiResult<StorePurchaseInitializeBundle>) {
        when (apiResult) {
            is ApiResult.Loading -> viewModel.setState(LoadingStateReducer)
            is ApiResult.Success -> {
                val userInfo = apiResult.data.userInfo
                when (userInfo) {
                    is UserEntity.MeEntity -> {
                        val latestOrderInfo = apiResult.data.latestOrderInfo
                        val countries = apiResult.data.countries
                        // Bank choices are offered only for KoreanBank items; every other item
                        // type gets an empty list.
                        val banks: List<Bank> = when (viewModel.getPurchaseBundle().itemType) {
                            StoreItemType.KoreanBank -> apiResult.data.bankEntities.map {
                                it.toUiModel()
                            }
                            else -> emptyList()
                        }

                        val userPoint = userInfo.availableStorePoints
                        // Stock left for sale. A value of zero or less is treated as sold out.
                        val remains = viewModel.getPurchaseBundle().stock - viewModel.getPurchaseBundle().sold
                        val list = if (remains > 0) {
                            // determine max quantity for purchase
                            val max = remains.coerceIn(
                                minimumValue = 1,
                                maximumValue = viewModel.getPurchaseBundle().maxPerOrder
                            )
                            // determine selectable number for quantity choice
                            val selectablePurchaseQty = (1..max).filter {
                                // The check only gets harder as the quantity grows, so the result
                                // is always a run starting at 1. For example, stock 10, sold 7,
                                // maxPerOrder 5, price 100 and 250 points give max 3 and the list
                                // [1, 2]. With fewer points than one item costs, the list is
                                // empty.
                                userPoint >= (it * viewModel.getPurchaseBundle().priceByPoint)
                            }
                            selectablePurchaseQty
                        } else {
                            // sold out
                            emptyList()
                        }

                        // This must run before applyQuantity, so that a Loaded state exists for
                        // the quantity to be applied to.
                        viewModel.setState(
                            LoadedStateReducer(
                                bundle = viewModel.getPurchaseBundle(),
                                latestOverseasOrderInfo = latestOrderInfo,
                                selectableQuantities = list,
                                userAvailablePoints = userPoint,
                                countries = countries,
                                userInfo = userInfo,
                                banks = banks
                            )
                        )

                        // select quantity 1 by default
                        if (list.isNotEmpty()) {
                            // Because the list always starts at 1 when it is non-empty, 1 is
                            // always a valid choice here.
                            viewModel.applyQuantity(1)
                        }
                    }
                    else -> {}
                }
            }
            is ApiResult.Error -> viewModel.setState(ErrorStateReducer)
        }
    }
}
