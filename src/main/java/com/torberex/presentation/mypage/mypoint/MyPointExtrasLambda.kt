/*
 * Supplies CreationExtras for a lazily created view model, trying three sources in order: the
 * explicit producer, then the owner's default extras, then CreationExtras.Empty.
 */
package com.torberex.presentation.mypage.mypoint

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

/**
 * CreationExtras 제공자 Lambda
 */
class MyPointExtrasLambda(
    private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The producer's result is cast unchecked, so a value of another type throws; the owner is
        // resolved only when the producer is absent or returns null.
        return (extrasProducer?.invoke() as CreationExtras?)
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
