/*
 * Callable that supplies CreationExtras for creating a ViewModel: it tries an explicit producer
 * first, then the owner's default extras.
 */
package com.torberex.presentation.arcade

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ArcadeViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    // The owner is only resolved when no extras producer supplied a value.
    override fun invoke(): CreationExtras {
        // A null producer result, or an owner without HasDefaultViewModelProviderFactory, falls
        // through to CreationExtras.Empty, so invoke never returns null.
        return (
            extrasProducer?.invoke()
                ?: (
                    ownerDelegate.value as? HasDefaultViewModelProviderFactory
                    )?.defaultViewModelCreationExtras
            )
            ?: CreationExtras.Empty
    }
}
