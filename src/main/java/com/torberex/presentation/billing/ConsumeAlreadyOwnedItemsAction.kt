/*
 * Consumes the already owned consumables concurrently on the caller's scope and suspends until
 * every consume call has finished.
 */
package com.torberex.presentation.billing

import com.torberex.domain.model.point.GoogleConsumable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Consumes already owned items in parallel and waits for all of them.
 */
class ConsumeAlreadyOwnedItemsAction(
    private val consumables: List<GoogleConsumable>,
    private val viewModel: InAppBillingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts one async job per consumable, so an empty list starts none and the action returns
        // at once.
        val deferredJobs = consumables.map { consumable ->
            scope.async {
                viewModel.consumePurchaseUseCase(consumable)
            }
        }
        // Rethrows the first failure from any of the jobs.
        deferredJobs.awaitAll()
    }
}
