/*
 * Turns each order-detail effect into a UI action on the given fragment. A store-item effect opens
 * the store details deep link with the effect's value. The cannot-purchase effect shows an alert
 * with a localized message and an OK button. Both strings come from LangSet at the moment the
 * effect arrives.
 */
package com.torberex.presentation.store.orderdetail

import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.langset.LangSet

import kotlinx.coroutines.flow.FlowCollector

internal class StoreOrderDetailEffectCollector(
    private val fragment: StoreOrderDetailFragment
) : FlowCollector<StoreOrderDetailEffect> {

    override suspend fun emit(effect: StoreOrderDetailEffect) {
        when (effect) {
            is StoreOrderDetailEffect.NavigateToStoreItemDetail -> {
                fragment.deepLink(DeepLink.StoreDetails(effect.value))
            }
            StoreOrderDetailEffect.ShowCannotPurchaseDialog -> {
                val arg = build {
                    message = LangSet["str_myorder_noPurchase_alrt"]
                    positiveText = LangSet["ok"]
                }

                fragment.showAlert(arg)
            }
        }
    }
}
