/*
 * Supplies CreationExtras for building a view model: extras from the given producer win, otherwise
 * the lazily resolved owner's default extras, otherwise empty extras.
 */
package com.torberex.presentation.event.meta.countryregion

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CountryRegionSelectorExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extrasInvoked = extrasProducer?.invoke()
        if (extrasInvoked != null)
            return extrasInvoked

        // The lazy owner is resolved only here, so it stays unresolved when the producer already
        // returned extras.
        val owner = ownerDelegate.value

        extrasInvoked = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return extrasInvoked ?: CreationExtras.Empty
    }
}
