/*
 * Callable that picks the ViewModelProvider.Factory for the lazily resolved owner, falling back to
 * the fragment's own default factory.
 */
package com.torberex.presentation.arcade

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ArcadeViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner without HasDefaultViewModelProviderFactory makes the cast null, so the
        // fragment's factory is used instead.
        return (
            owner as? HasDefaultViewModelProviderFactory
            )?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
