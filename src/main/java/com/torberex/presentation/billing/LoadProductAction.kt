/*
 * Wraps the view model's product loading as a suspending action; it receives a coroutine scope but
 * does not use it.
 */
package com.torberex.presentation.billing

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the point products.
 */
class LoadProductAction(private val viewModel: InAppBillingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadProduct()
    }
}
