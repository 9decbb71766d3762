/*
 * Supplies the ViewModelStore of a lazily resolved owner, so the ViewModel lives in that owner's
 * store.
 */
package com.torberex.presentation.mypage.language.select

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UsingLanguageSelectorViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The lazy owner is resolved here on first call.
        return ownerDelegate.value.viewModelStore
    }
}
