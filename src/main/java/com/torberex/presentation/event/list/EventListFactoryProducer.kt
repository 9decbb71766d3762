package com.torberex.presentation.event.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the view model factory, preferring the owner's default factory and
 * falling back to the fragment's.
 */
class EventListFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Never returns null, because the fragment's factory is the final fallback.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Owners without a default factory give null here, so the fragment's own factory is used
        // instead.
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
