/*
 * Chooses the ViewModelProvider.Factory for a view model lookup, preferring the lazily resolved
 * owner's default factory.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PartLongTranslationDetailFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * An owner that offers no default factory falls back to the fragment's own factory, so a
     * non-null factory is always returned.
     */
    override operator fun invoke(): ViewModelProvider.Factory =  (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
