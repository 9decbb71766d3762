/*
 * Supplies a ViewModelProvider.Factory on demand as a function value, so the owner is resolved
 * only when the factory is first needed. If that owner offers a default factory it is returned,
 * otherwise the fragment's default factory is used.
 */
package com.torberex.presentation.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class SplashViewModelsDefaultFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory and falls back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value runs the lazy owner's initializer on the first invoke, not when this
        // object is built.
        val owner = ownerDelegate.value
        val factory = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
