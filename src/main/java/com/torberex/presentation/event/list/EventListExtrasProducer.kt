package com.torberex.presentation.event.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the creation extras for the event list view model, falling back to the
 * owner's default extras or [CreationExtras.Empty].
 */
class EventListExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Extras from the caller take precedence. A null producer or a null result falls through
        // to the owner's defaults.
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras

        // The lazy owner is resolved only on this fallback path.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
